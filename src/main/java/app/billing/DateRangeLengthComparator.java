/*
 * Stateless comparator, reached through INSTANCE, that orders DateRange values by dayCount and
 * breaks ties on end via compareDays.
 */
package app.billing;

import app.stats.DateRange;

import java.util.Comparator;

public final class DateRangeLengthComparator implements Comparator<DateRange> {
    public static final DateRangeLengthComparator INSTANCE = new DateRangeLengthComparator();

    @Override
    public final int compare(DateRange first, DateRange second) {
        // Longer ranges come first; ranges of equal length fall back to latest end first. signum
        // reduces the difference to -1, 0 or 1.
        if (second.dayCount() != first.dayCount()) {
            // Example: a 7-day range first and a 3-day range second give signum(3 - 7) = -1, so
            // the 7-day range sorts ahead.
            return Long.signum(second.dayCount() - first.dayCount());
        }
        return second.end.compareDays(first.end);
    }
}
