// Stand-in for the unserved weekdays-selector library (com.dpro.widgets): a row of the seven
// days, Monday first. A tap toggles a day, keeps the selection and reports it, in row order, to
// the change listener. Days use java.util.Calendar numbering (SUNDAY = 1 ... SATURDAY = 7).
package com.dpro.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WeekdaysPicker extends LinearLayout {
    private static final int[] DAYS = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
            Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};

    private final List<Integer> selected = new ArrayList<>();
    private OnWeekdaysChangeListener listener;

    public WeekdaysPicker(Context context, AttributeSet attrs) {
        // Custom XML attributes in attrs are not read here, so colours and the Monday-first order
        // are fixed; the library reads styling attributes such as its highlight colour and a
        // Sunday-first option.
        super(context, attrs);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int day : DAYS) {
            TextView view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 16, 0, 16);
            view.setText(names[day]);
            paint(view, false);
            view.setOnClickListener(v -> toggle(view, day));
            addView(view, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setOnWeekdaysChangeListener(OnWeekdaysChangeListener listener) {
        this.listener = listener;
    }

    private void toggle(TextView view, int day) {
        boolean nowSelected = !selected.contains(day);
        if (nowSelected) {
            selected.add(day);
        } else {
            selected.remove(Integer.valueOf(day));
        }
        paint(view, nowSelected);
        if (listener != null) {
            List<Integer> days = new ArrayList<>();
            for (int d : DAYS) {
                if (selected.contains(d)) {
                    days.add(d);
                }
            }
            listener.onChange(this, day, days);
        }
    }

    private static void paint(TextView view, boolean selected) {
        view.setBackgroundColor(selected ? Color.rgb(0, 203, 169) : Color.TRANSPARENT);
        view.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
    }
}
