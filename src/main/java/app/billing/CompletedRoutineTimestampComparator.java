/*
 * Orders completed routines by the day of their timestamps, with the arguments swapped so a sort
 * gives the reverse of compareDays' order; it holds no state, so one instance can be shared.
 */
package app.billing;

import com.valdador.bomi.persistance.db.entity.CompletedRoutineEntity;

import java.util.Comparator;

public final class CompletedRoutineTimestampComparator implements Comparator<CompletedRoutineEntity> {
    public static final CompletedRoutineTimestampComparator INSTANCE = new CompletedRoutineTimestampComparator();

    @Override
    public final int compare(CompletedRoutineEntity first, CompletedRoutineEntity second) {
        return second.getTimestamp().compareDays(first.getTimestamp());
    }
}
