package app.routine.ui;

import android.view.View;

import com.shrikanthravi.collapsiblecalendarview.data.Day;
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar;
import com.valdador.bomi.persistance.db.entity.RoutineEntity;

import app.di.UserSession;

import java.util.Calendar;

/**
 * Holds the owning RoutinesFragment for use by the calendar listener.
 */
public
class CalendarListenerWrapper
        implements CollapsibleCalendar.CalendarListener {

    public final RoutinesFragment owner;

    public CalendarListenerWrapper(RoutinesFragment owner) {
        this.owner = owner;
    }

    /**
     * Reloads the list and its done marks for the picked day. The marks live on the session
     * routines, so the previous day's marks are cleared first.
     */
    @Override
    public void onDaySelect() {
        Day day = owner.binding.calendar.getSelectedDay();
        Calendar calendar = Calendar.getInstance();
        calendar.set(day.getYear(), day.getMonth(), day.getDay());
        for (RoutineEntity routine : UserSession.getInstance().routines) routine.setCompletedForDate(false);
        owner.loadRoutinesForDate(calendar);
        owner.loadCompletedForDate(calendar);
    }

    @Override
    public void onItemClick(View view) {
    }

    @Override
    public void onDataUpdate() {
    }

    @Override
    public void onMonthChange() {
    }

    @Override
    public void onWeekChange(int position) {
    }
}
