/*
 * Opens a 24-hour time picker preset to the form fragment's stored time. The fragment itself is
 * the picker's listener and receives the chosen time.
 */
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
        // A fragment with no stored time gets the current time, so the picker opens at the present
        // and calendar is non-null from then on.
        if (fragment.calendar == null) {
            fragment.calendar = Calendar.getInstance();
        }
        // The true flag makes the picker 24-hour, and the fragment receives the chosen time.
        int hour = fragment.calendar.get(Calendar.HOUR_OF_DAY);
        int minute = fragment.calendar.get(Calendar.MINUTE);
        new TimePickerDialog(fragment.activity, fragment, hour, minute, true).show();
    }
}
