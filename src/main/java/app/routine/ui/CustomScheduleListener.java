/*
 * Turns the weekday picker's boxed list into a primitive array stored on the form fragment.
 */
package app.routine.ui;

import android.view.View;

import com.dpro.widgets.OnWeekdaysChangeListener;

import java.util.List;

/**
 * Holds the form fragment it was created for. Stores the weekdays picked in the custom schedule
 * picker as the form's schedule, which the save sets on the routine (Calendar.DAY_OF_WEEK numbers).
 */
public final class CustomScheduleListener implements OnWeekdaysChangeListener {
    public final RoutineFormFragment fragment;

    public CustomScheduleListener(RoutineFormFragment routineFormFragment) {
        this.fragment = routineFormFragment;
    }

    @Override
    public void onChange(View view, int clickedDayOfWeek, List<Integer> selectedDays) {
        // A new array is built on every change, so the fragment never keeps the picker's list. For
        // example, [2, 4] becomes {2, 4} in the same order. An empty selection stores an empty
        // array, not null.
        int[] schedule = new int[selectedDays.size()];
        for (int i = 0; i < schedule.length; i++) schedule[i] = selectedDays.get(i);
        fragment.schedule = schedule;
    }
}
