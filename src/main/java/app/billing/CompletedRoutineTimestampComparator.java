package app.billing;

import com.valdador.bomi.persistance.db.entity.CompletedRoutineEntity;

import java.util.Comparator;

public final class CompletedRoutineTimestampComparator implements Comparator {
    public static final CompletedRoutineTimestampComparator INSTANCE = new CompletedRoutineTimestampComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // Arguments are swapped, so entities sort newest timestamp first, as judged by
        // compareDays.
        return ((CompletedRoutineEntity) obj2).getTimestamp().compareDays(((CompletedRoutineEntity) obj).getTimestamp());
    }
}
