/*
 * Click handler on a routine row that opens RoutineDetailsFragment for that routine. The arguments
 * carry the routine id, the row's current adapter position, the adapter's static past-date flag
 * and its selected date. The adapter's routine list is handed over directly.
 */
package app.routine.ui;

import android.os.Bundle;
import android.view.View;

public final class OpenRoutineClick implements View.OnClickListener {
    public final RoutineListAdapter.RoutineViewHolder viewHolder;
    public final int routineId;

    public OpenRoutineClick(RoutineListAdapter.RoutineViewHolder routineViewHolder, int routineId) {
        this.viewHolder = routineViewHolder;
        this.routineId = routineId;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("routine_id", routineId);
        // The position is read at click time, so it follows moves in the list. It is -1
        // (NO_POSITION) if the holder is no longer bound.
        bundle.putInt("position", viewHolder.getBindingAdapterPosition());
        bundle.putBoolean("show_completed", RoutineListAdapter.isPastDate);
        bundle.putLong("date", RoutineListAdapter.selectedDate.getTime());
        RoutineDetailsFragment routineDetailsFragment = new RoutineDetailsFragment();
        routineDetailsFragment.setArguments(bundle);
        // This is set as a field, not in the Bundle, so the details screen shares the same list
        // object.
        routineDetailsFragment.routines = ((RoutineListAdapter) viewHolder.getBindingAdapter()).routines;
        viewHolder.activity.replaceFragment(routineDetailsFragment);
    }
}
