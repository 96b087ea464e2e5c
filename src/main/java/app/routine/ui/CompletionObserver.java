/*
 * Runs on each new completions list and syncs the completed-for-date flag on the fragment's
 * routines. When any flag changed, it pushes the list and the selected calendar day into the
 * adapter and shows the list. The reset pass runs before the matching pass, so a routine that
 * stays completed still counts as changed and causes a refresh. The adapter's selected date is
 * static, so OpenRoutineClick later reads the value set here.
 */
package app.routine.ui;

import androidx.lifecycle.Observer;

import com.valdador.bomi.persistance.db.entity.CompletedRoutineEntity;
import com.valdador.bomi.persistance.db.entity.RoutineEntity;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import com.orhanobut.logger.Logger;
import com.shrikanthravi.collapsiblecalendarview.data.Day;

public final class CompletionObserver implements Observer<List<CompletedRoutineEntity>> {
    public final RoutinesFragment fragment;

    public CompletionObserver(RoutinesFragment routinesFragment) {
        this.fragment = routinesFragment;
    }

    @Override
    public final void onChanged(List<CompletedRoutineEntity> completions) {
        Logger.d(completions);
        // Either pass can set this. An empty completions list still counts as a change if any
        // routine was marked before.
        boolean changed = false;
        // Clear any stale completed flags first, so routines missing from the day's list are not
        // done that day.
        for (RoutineEntity routine : fragment.routines) {
            if (routine.isCompletedForDate()) {
                routine.setCompletedForDate(false);
                changed = true;
            }
        }
        // Matching is by routine id.
        for (CompletedRoutineEntity completed : completions) {
            for (RoutineEntity routine : fragment.routines) {
                // Duplicate completions for one routine just set the same flag again.
                if (completed.routineId == routine.getId()) {
                    routine.setCompletedForDate(true);
                    changed = true;
                }
            }
        }
        if (!fragment.routines.isEmpty() && changed) {
            // Year, month and day go to Calendar.set. This throws if no day is selected.
            Day selectedDay = fragment.binding.calendar.getSelectedDay();
            Calendar calendar = Calendar.getInstance();
            Objects.requireNonNull(selectedDay);
            // Only the date fields are replaced, so the hour and minute stay those of the current
            // time.
            calendar.set(selectedDay.getYear(), selectedDay.getMonth(), selectedDay.getDay());
            // The adapter gets the fragment's own list reference, so later flag changes on
            // fragment.routines also show in the adapter.
            fragment.routineAdapter.routines = fragment.routines;
            RoutineListAdapter.selectedDate = calendar.getTime();
            fragment.routineAdapter.notifyDataSetChanged();
            fragment.setListVisible(true);
        }
    }
}
