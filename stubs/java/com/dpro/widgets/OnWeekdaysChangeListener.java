// Stand-in for the unserved weekdays-selector library (com.dpro.widgets): told when a day of the
// WeekdaysPicker is toggled. Days use java.util.Calendar numbering (SUNDAY = 1 ... SATURDAY = 7).
package com.dpro.widgets;

import android.view.View;

import java.util.List;

public interface OnWeekdaysChangeListener {
    void onChange(View view, int clickedDayOfWeek, List<Integer> selectedDays);
}
