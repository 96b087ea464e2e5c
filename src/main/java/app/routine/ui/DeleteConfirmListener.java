/*
 * Confirm button handler for deleting a routine: posts a sticky delete event with the owner's
 * routine and row, returns from the details screen, then dismisses the dialog.
 */
package app.routine.ui;

import android.content.DialogInterface;

import app.events.DeleteRoutineEvent;

import org.greenrobot.eventbus.EventBus;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final RoutineDetailsFragment owner;

    public DeleteConfirmListener(RoutineDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EventBus.getDefault().postSticky(new DeleteRoutineEvent(owner.routine, owner.position));
        owner.goBack();
        dialog.dismiss();
    }
}
