/*
 * Dismisses the given dialog and then finishes the activity when clicked, so the dialog is closed
 * before its host activity goes away.
 */
package app.quiz;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import uz.triples.xotiramashqi.QuestionsActivity;

public class DismissClickListener implements View.OnClickListener {
    public final QuestionsActivity activity;
    public final AlertDialog dialog;

    public DismissClickListener(QuestionsActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
