/*
 * On click, stores the text typed in nameField under "Name" and the activity's score under "Score"
 * through the given SharedPreferences editor. It then applies the edit, dismisses the dialog and
 * finishes the activity.
 */
package app.quiz;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import uz.triples.xotiramashqi.QuestionsActivity;

public class SaveScoreClickListener implements View.OnClickListener {
    public final QuestionsActivity activity;
    public final SharedPreferences.Editor editor;
    public final EditText nameField;
    public final AlertDialog dialog;

    public SaveScoreClickListener(QuestionsActivity activity, SharedPreferences.Editor editor, EditText nameField, AlertDialog dialog) {
        this.activity = activity;
        this.editor = editor;
        this.nameField = nameField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        editor.putString("Name", nameField.getText().toString());
        // The score is saved as a string, so whoever reads it must parse it back to a number.
        editor.putString("Score", activity.score + "");
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failure.
        editor.apply();
        dialog.dismiss();
        activity.finish();
    }
}
