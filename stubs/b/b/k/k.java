/*
 * Stand-in for the support library's alert dialog (b.b.k.k) and its builder k.a_2, as used by
 * QuestionsActivity.showFinishDialog. The framework's AlertDialog does the work.
 */
package b.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class k extends AlertDialog {

    protected k(Context context) {
        super(context);
    }

    /** The builder's parameters: z the view to show, y a layout id, E the view-spacing flag. */
    public static class Params {
        public final Context context;
        public View z;
        public int y;
        public boolean E;

        Params(Context context) {
            this.context = context;
        }
    }

    public static class a_2 {
        public final Params a;

        public a_2(Context context) {
            a = new Params(context);
        }

        /** Creates the dialog from the parameters. */
        public k a() {
            k dialog = new k(a.context);
            View view = a.z;
            if (view == null && a.y != 0) {
                view = LayoutInflater.from(a.context).inflate(a.y, null);
            }
            if (view != null && a.E) {
                dialog.setView(view, 0, 0, 0, 0);
            } else if (view != null) {
                dialog.setView(view);
            }
            return dialog;
        }
    }
}
