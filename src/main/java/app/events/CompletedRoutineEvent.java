/*
 * Immutable bus payload for a ticked routine. position is the adapter row it came from, and date
 * is the day the tick applies to.
 */
package app.events;

import java.util.Date;

import com.valdador.bomi.persistance.db.entity.RoutineEntity;

/** A routine was ticked for a day (CompleteRoutineClick -> RoutinesFragment). */
public class CompletedRoutineEvent {

    public final RoutineEntity routine;
    public final int position;
    public final Date date;

    public CompletedRoutineEvent(RoutineEntity routine, int position, Date date) {
        this.routine = routine;
        this.position = position;
        this.date = date;
    }
}
