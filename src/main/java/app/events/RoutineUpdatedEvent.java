/*
 * Immutable payload holding the routine, its row position and the day it was marked done. It is
 * posted sticky, so a later subscriber still receives it.
 */
package app.events;

import java.util.Date;

import com.valdador.bomi.persistance.db.entity.RoutineEntity;

/** Sticky: a routine was marked done on its details screen (GreatJobClick -> RoutinesFragment). */
public class RoutineUpdatedEvent {

    public final RoutineEntity routine;
    public final int position;
    public final Date date;

    public RoutineUpdatedEvent(RoutineEntity routine, int position, Date date) {
        this.routine = routine;
        this.position = position;
        this.date = date;
    }
}
