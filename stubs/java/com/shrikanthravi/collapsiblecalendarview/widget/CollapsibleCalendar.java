// Stand-in for the unserved Collapsible-Calendar-View library
// (com.shrikanthravi.collapsiblecalendarview): shows the week of the selected day, or its whole
// month when expanded with the header button. Today starts selected; tapping a day selects it,
// which getSelectedDay returns and the listener's onItemClick and onDaySelect report. It has no
// paging, so onMonthChange / onWeekChange are never called; onDataUpdate follows each redraw.
package com.shrikanthravi.collapsiblecalendarview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shrikanthravi.collapsiblecalendarview.data.Day;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CollapsibleCalendar extends LinearLayout {

    public interface CalendarListener {
        void onDaySelect();

        void onItemClick(View view);

        void onDataUpdate();

        void onMonthChange();

        void onWeekChange(int position);
    }

    private final TextView title;
    private final Button toggle;
    private final LinearLayout grid;
    private boolean expanded;
    private Day selectedDay;
    private CalendarListener listener;

    public CollapsibleCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar today = Calendar.getInstance();
        selectedDay = new Day(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(context);
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        toggle = new Button(context);
        toggle.setOnClickListener(v -> {
            expanded = !expanded;
            render();
        });
        header.addView(title, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(toggle);
        addView(header);

        LinearLayout names = new LinearLayout(context);
        String[] shortNames = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setText(shortNames[(today.getFirstDayOfWeek() - 1 + i) % 7 + 1]);
            names.addView(name, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(names);

        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        render();
    }

    public void setCalendarListener(CalendarListener listener) {
        this.listener = listener;
    }

    public Day getSelectedDay() {
        return selectedDay;
    }

    private void render() {
        Calendar day = Calendar.getInstance();
        day.set(selectedDay.getYear(), selectedDay.getMonth(), selectedDay.getDay());
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(day.getTime()));
        toggle.setText(expanded ? "\u25B2" : "\u25BC");
        int month = day.get(Calendar.MONTH);
        if (expanded) {
            day.set(Calendar.DAY_OF_MONTH, 1);
        }
        while (day.get(Calendar.DAY_OF_WEEK) != day.getFirstDayOfWeek()) {
            day.add(Calendar.DATE, -1);
        }
        grid.removeAllViews();
        do {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                row.addView(dayView(day, month), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                day.add(Calendar.DATE, 1);
            }
            grid.addView(row);
        } while (expanded && day.get(Calendar.MONTH) == month);
        if (listener != null) {
            listener.onDataUpdate();
        }
    }

    private TextView dayView(Calendar calendar, int shownMonth) {
        Day day = new Day(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        boolean selected = day.getYear() == selectedDay.getYear() && day.getMonth() == selectedDay.getMonth()
                && day.getDay() == selectedDay.getDay();
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 16, 0, 16);
        view.setText(String.valueOf(day.getDay()));
        view.setTextColor(selected ? Color.WHITE : day.getMonth() == shownMonth ? Color.BLACK : Color.GRAY);
        if (selected) {
            view.setBackgroundColor(Color.rgb(0, 203, 169));
        }
        view.setOnClickListener(v -> {
            selectedDay = day;
            render();
            if (listener != null) {
                listener.onItemClick(v);
                listener.onDaySelect();
            }
        });
        return view;
    }
}
