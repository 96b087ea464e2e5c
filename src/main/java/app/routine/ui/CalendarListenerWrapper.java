package app.routine.ui;

import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar;

/**
 * Holds the owning RoutinesFragment for use by the calendar listener.
 */
public
class CalendarListenerWrapper
        implements CollapsibleCalendar.a {

    public final RoutinesFragment owner;

    public CalendarListenerWrapper(RoutinesFragment owner) {
        this.owner = owner;
    }
}
