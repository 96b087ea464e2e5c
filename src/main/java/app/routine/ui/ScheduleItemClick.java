/*
 * Handles a pick in the schedule preset list. Indexes 0 to 2 replace the fragment's schedule with
 * every day, weekdays or the weekend. The picked label goes into the schedule text, and the custom
 * day picker is toggled.
 */
package app.routine.ui;

import android.content.DialogInterface;
import android.view.View;

import java.util.Calendar;

/**
 * Keeps the chosen schedule preset for the save and shows its label.
 */
public final class ScheduleItemClick implements DialogInterface.OnClickListener {
    public final RoutineFormFragment fragment;
    public final String[] items;

    public ScheduleItemClick(RoutineFormFragment routineFormFragment, String[] items) {
        this.fragment = routineFormFragment;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Day numbers follow Calendar.DAY_OF_WEEK (1 = Sunday)
        if (which == 0) {
            // Monday is 2 and Sunday is 1, so the every-day list is 2 to 7, then 1.
            fragment.schedule = new int[]{Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
                    Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};
        } else if (which == 1) {
            fragment.schedule = new int[]{Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
                    Calendar.FRIDAY};
        } else if (which == 2) {
            fragment.schedule = new int[]{Calendar.SATURDAY, Calendar.SUNDAY};
        }
        // Any index from 3 up leaves fragment.schedule as it was, and only the label and the
        // picker visibility change.
        fragment.binding.scheduleText.setText(items[which]);
        // Only index 3 shows the custom schedule view.
        fragment.binding.weekdayPicker.setVisibility(which == 3 ? View.VISIBLE : View.GONE);
    }
}
