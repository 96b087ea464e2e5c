/*
 * Immutable bus payload naming the routine to delete and the adapter position of its row.
 */
package app.events;

import com.valdador.bomi.persistance.db.entity.RoutineEntity;

/** A routine is to be deleted (DeleteConfirmListener -> RoutinesFragment). */
public class DeleteRoutineEvent {

    public final RoutineEntity routine;
    public final int position;

    public DeleteRoutineEvent(RoutineEntity routine, int position) {
        this.routine = routine;
        this.position = position;
    }
}
