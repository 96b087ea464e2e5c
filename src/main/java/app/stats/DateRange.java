package app.stats;

import app.billing.DayStamp;

import m.a.a.a.c.f_2;

/**
 * Immutable pair of day stamps. Two ranges are equal when both ends are equal.
 */
public final class DateRange {

    public final DayStamp start;
    public final DayStamp end;

    public DateRange(final DayStamp start, final DayStamp end) {
        this.start = start;
        this.end = end;
    }

    public int dayCount() {
        // Counts both ends: a daysUntil result of 6 gives 7 days.
        return start.daysUntil(end) + 1;
    }

    @Override
    public boolean equals(final Object vObj) {
        if (this == vObj) {
            return true;
        }
        if (null == vObj) {
            return false;
        }
        if (DateRange.class != vObj.getClass()) {
            return false;
        }
        final DateRange other = (DateRange) vObj;
        return new m.a.a.a.c.c()
                .b(start,other.start)
                .b(end,other.end)
                .a;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal ranges get equal hash codes.
        return new m.a.a.a.c.d_2(17, 37)
                .b(start)
                .b(end)
                .b;
    }

    @Override
    public String toString() {
        final f_2 builder = new f_2(this, null, null);
        builder.c.append(builder.a_4, "start", start, null);
        builder.c.append(builder.a_4, "end", end, null);
        return builder.toString();
    }
}
