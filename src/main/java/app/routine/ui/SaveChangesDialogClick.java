/*
 * Asks whether to save the form's changes in a three-button dialog. Yes saves through
 * SaveDialogClick, No leaves through CancelEditDialogClick, and Cancel only dismisses.
 */
package app.routine.ui;

import android.app.AlertDialog;
import android.view.View;

import com.valdador.bomi.R;

public final class SaveChangesDialogClick implements View.OnClickListener {
    public final RoutineFormFragment fragment;

    public SaveChangesDialogClick(RoutineFormFragment routineFormFragment) {
        this.fragment = routineFormFragment;
    }

    @Override
    public final void onClick(View view) {
        // With setCancelable(false), the back button or a tap outside does not close the dialog,
        // so one of the three buttons must be chosen.
        new AlertDialog.Builder(fragment.activity).setMessage(fragment.getString(R.string.save_changes)).setCancelable(false)
                .setPositiveButton(fragment.getString(R.string.cancel), DismissDialogClick.instance)
                .setNegativeButton(fragment.getString(R.string.no), new CancelEditDialogClick(fragment))
                .setNeutralButton(fragment.getString(R.string.yes), new SaveDialogClick(fragment)).create().show();
    }
}
