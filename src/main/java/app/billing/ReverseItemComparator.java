package app.billing;

import app.stats.DateRange;

import java.util.Comparator;

public final class ReverseItemComparator implements Comparator {
    public static final ReverseItemComparator INSTANCE = new ReverseItemComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // Arguments are swapped, so ranges sort by end, latest first.
        return ((DateRange) obj2).end.compareDays(((DateRange) obj).end);
    }
}
