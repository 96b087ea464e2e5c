package app.routine.ui;

import androidx.lifecycle.Observer;

import com.valdador.bomi.persistance.db.entity.CompletedRoutineEntity;
import com.valdador.bomi.persistance.db.entity.RoutineEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Syncs each routine's completed flag with the completion list for the selected day. The list is
 * refreshed only when a flag changed.
 */
public final class CompletionObserver implements Observer {
    public final RoutinesFragment fragment;

    public CompletionObserver(RoutinesFragment routinesFragment) {
        this.fragment = routinesFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RoutinesFragment routinesFragment = this.fragment;
        List list = (List) obj;
        com.orhanobut.logger.Logger.d(list);
        boolean changed = false;
        // Clear any stale completed flags first, so routines missing from the day's list are not
        // done that day.
        for (RoutineEntity routine : routinesFragment.routines) {
            if (routine.isCompletedForDate()) {
                routine.setCompletedForDate(false);
                changed = true;
            }
        }
        // Matching is by routine id.
        for (CompletedRoutineEntity completed : (List<CompletedRoutineEntity>) list) {
            for (RoutineEntity routine : routinesFragment.routines) {
                if (completed.routineId == routine.getId()) {
                    routine.setCompletedForDate(true);
                    changed = true;
                }
            }
        }
        if (!routinesFragment.routines.isEmpty() && changed) {
            // Year, month and day go to Calendar.set. This throws if no day is selected.
            com.shrikanthravi.collapsiblecalendarview.data.Day selectedDay = routinesFragment.binding.calendar.getSelectedDay();
            Calendar instance = Calendar.getInstance();
            Objects.requireNonNull(selectedDay);
            instance.set(selectedDay.getYear(), selectedDay.getMonth(), selectedDay.getDay());
            RoutineListAdapter adapter = routinesFragment.routineAdapter;
            ArrayList<RoutineEntity> routines = routinesFragment.routines;
            Date time = instance.getTime();
            adapter.routines = routines;
            // selectedDate is static, so this date is shared by every adapter instance.
            RoutineListAdapter.selectedDate = time;
            adapter.notifyDataSetChanged();
            routinesFragment.setListVisible(true);
        }
    }
}
