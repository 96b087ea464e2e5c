package app.billing;

import app.stats.DateRange;

import java.util.Comparator;

public final class ItemDateComparator implements Comparator {
    public static final ItemDateComparator INSTANCE = new ItemDateComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // Longer ranges come first; ranges of equal length fall back to latest end first. signum
        // reduces the difference to -1, 0 or 1.
        DateRange dateRange = (DateRange) obj;
        DateRange dateRange2 = (DateRange) obj2;
        if (dateRange2.dayCount() != dateRange.dayCount()) {
            return Long.signum(dateRange2.dayCount() - dateRange.dayCount());
        }
        return dateRange2.end.compareDays(dateRange.end);
    }
}
