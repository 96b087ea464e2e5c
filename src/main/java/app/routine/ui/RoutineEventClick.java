package app.routine.ui;

import android.view.View;

import app.events.UndoCompletedRoutineEvent;

/**
 * Passes on the routine, its list position and date in an UndoCompletedRoutineEvent, then returns
 * to the previous screen.
 */
public final class RoutineEventClick implements View.OnClickListener {
    public final RoutineDetailsFragment fragment;

    public RoutineEventClick(RoutineDetailsFragment routineDetailsFragment) {
        this.fragment = routineDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        RoutineDetailsFragment routineDetailsFragment = this.fragment;
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new UndoCompletedRoutineEvent(routineDetailsFragment.routine, routineDetailsFragment.position, routineDetailsFragment.date));
        routineDetailsFragment.goBack();
    }
}
