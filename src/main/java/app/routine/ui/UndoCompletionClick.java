/*
 * Click handler on the routine details screen that announces the undo of a completed routine on
 * the default EventBus and then closes the screen.
 */
package app.routine.ui;

import android.view.View;

import app.events.UndoCompletedRoutineEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Passes on the routine, its list position and date in an UndoCompletedRoutineEvent, then returns
 * to the previous screen.
 */
public final class UndoCompletionClick implements View.OnClickListener {
    public final RoutineDetailsFragment fragment;

    public UndoCompletionClick(RoutineDetailsFragment routineDetailsFragment) {
        this.fragment = routineDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        // The event is posted sticky, so a subscriber that registers after this screen closes
        // still receives it. The fragment's fields are read at click time.
        EventBus.getDefault().postSticky(new UndoCompletedRoutineEvent(fragment.routine, fragment.position, fragment.date));
        fragment.goBack();
    }
}
