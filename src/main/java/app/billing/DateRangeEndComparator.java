/*
 * Stateless comparator, reached through its single INSTANCE, that orders DateRange values only by
 * their end field, compared with compareDays.
 */
package app.billing;

import app.stats.DateRange;

import java.util.Comparator;

public final class DateRangeEndComparator implements Comparator<DateRange> {
    public static final DateRangeEndComparator INSTANCE = new DateRangeEndComparator();

    @Override
    public final int compare(DateRange first, DateRange second) {
        // Arguments are swapped, so ranges sort by end, latest first.
        return second.end.compareDays(first.end);
    }
}
