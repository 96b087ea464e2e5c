package app.routine.ui;

import android.view.View;

import app.events.RoutineDeletedEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Passes on the routine, its list position and date in a RoutineDeletedEvent, then returns to the
 * previous screen.
 */
public final class UndoCompletionClick implements View.OnClickListener {
    public final RoutineDetailsFragment fragment;

    public UndoCompletionClick(RoutineDetailsFragment routineDetailsFragment) {
        this.fragment = routineDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().postSticky(new RoutineDeletedEvent(fragment.routine, fragment.position, fragment.date));
        fragment.goBack();
    }
}
