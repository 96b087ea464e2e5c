/*
 * Dialog button handler for the Yes answer to the save-changes prompt: it has the form fragment
 * save the routine, then dismisses the dialog.
 */
package app.routine.ui;

import android.content.DialogInterface;

public final class SaveDialogClick implements DialogInterface.OnClickListener {
    public final RoutineFormFragment fragment;

    public SaveDialogClick(RoutineFormFragment routineFormFragment) {
        this.fragment = routineFormFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.saveRoutine();
        dialogInterface.dismiss();
    }
}
