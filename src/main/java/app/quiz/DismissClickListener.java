package app.quiz;

import android.view.View;

import b.b.k.k;

import uz.triples.xotiramashqi.QuestionsActivity;

public class DismissClickListener implements View.OnClickListener {
    public final QuestionsActivity activity;
    public final k dialog;

    public DismissClickListener(QuestionsActivity activity, k dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
