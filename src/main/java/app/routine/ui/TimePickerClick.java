package app.routine.ui;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

public final class TimePickerClick implements View.OnClickListener {
    public final RoutineFormFragment fragment;

    public TimePickerClick(RoutineFormFragment routineFormFragment) {
        this.fragment = routineFormFragment;
    }

    @Override
    public final void onClick(View view) {
        RoutineFormFragment routineFormFragment = this.fragment;
        // The calendar is created lazily, so the first picker starts at the current time.
        if (routineFormFragment.calendar == null) {
            routineFormFragment.calendar = Calendar.getInstance();
        }
        // The true flag makes the picker 24-hour, and the fragment receives the chosen time.
        int hour = routineFormFragment.calendar.get(Calendar.HOUR_OF_DAY);
        int minute = routineFormFragment.calendar.get(Calendar.MINUTE);
        new TimePickerDialog(routineFormFragment.activity, routineFormFragment, hour, minute, true).show();
    }
}
