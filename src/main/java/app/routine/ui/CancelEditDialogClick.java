/*
 * Dialog button handler for the No answer to the save-changes prompt: it calls the form fragment's
 * exitScreen, then dismisses the dialog.
 */
package app.routine.ui;

import android.content.DialogInterface;

public final class CancelEditDialogClick implements DialogInterface.OnClickListener {
    public final RoutineFormFragment fragment;

    public CancelEditDialogClick(RoutineFormFragment routineFormFragment) {
        this.fragment = routineFormFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.exitScreen();
        dialogInterface.dismiss();
    }
}
