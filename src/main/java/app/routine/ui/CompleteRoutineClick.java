/*
 * Listener made per row that holds the row's view holder and routine. On click it builds a
 * CompletedRoutineEvent and posts it on the default EventBus. A non-sticky post reaches only
 * subscribers registered at that moment.
 */
package app.routine.ui;

import android.view.View;

import app.events.CompletedRoutineEvent;
import com.valdador.bomi.persistance.db.entity.RoutineEntity;
import org.greenrobot.eventbus.EventBus;

/**
 * Ticking a row's checkbox sends a CompletedRoutineEvent with the routine, its binding position and the
 * shared selected date.
 */
public final class CompleteRoutineClick implements View.OnClickListener {
    public final RoutineListAdapter.RoutineViewHolder viewHolder;
    public final RoutineEntity routine;

    public CompleteRoutineClick(RoutineListAdapter.RoutineViewHolder routineViewHolder, RoutineEntity routineEntity) {
        this.viewHolder = routineViewHolder;
        this.routine = routineEntity;
    }

    /**
     * selectedDate is a static on RoutineListAdapter read at click time, so a different day picked
     * before the click changes the date sent. A holder that is no longer bound reports
     * RecyclerView.NO_POSITION, which is -1.
     */
    @Override
    public final void onClick(View view) {
        // The position is read at click time, so it follows later moves.
        EventBus.getDefault().post(new CompletedRoutineEvent(routine, viewHolder.getBindingAdapterPosition(), RoutineListAdapter.selectedDate));
    }
}
