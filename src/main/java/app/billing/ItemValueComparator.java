package app.billing;

import app.stats.DateRange;

import java.util.Comparator;

public final class ItemValueComparator implements Comparator {
    public static final ItemValueComparator INSTANCE = new ItemValueComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // Arguments are swapped, giving descending order by end.
        return ((DateRange) obj2).end.compareDays(((DateRange) obj).end);
    }
}
