/*
 * Immutable payload holding the routine, its row position and the day whose completion was undone.
 * It is posted sticky, so it outlives the posting screen.
 */
package app.events;

import java.util.Date;

import com.valdador.bomi.persistance.db.entity.RoutineEntity;

/** Sticky: a routine's completion was undone on its details screen (UndoCompletionClick -> RoutinesFragment). */
public class UndoCompletedRoutineEvent {

    public final RoutineEntity routine;
    public final int position;
    public final Date date;

    public UndoCompletedRoutineEvent(RoutineEntity routine, int position, Date date) {
        this.routine = routine;
        this.position = position;
        this.date = date;
    }
}
