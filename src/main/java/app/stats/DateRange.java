/*
 * Holds an immutable pair of DayStamp bounds with value equality. equals and hashCode both use
 * start and end, so two ranges with equal bounds match as map or set keys.
 */
package app.stats;

import app.billing.DayStamp;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public final class DateRange {

    public final DayStamp start;
    public final DayStamp end;

    public DateRange(final DayStamp start, final DayStamp end) {
        this.start = start;
        this.end = end;
    }

    /**
     * Both bounds are counted: if daysUntil returns 2, dayCount gives 3.
     */
    public int dayCount() {
        return start.daysUntil(end) + 1;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // An exact class match is required, and because the class is final no subclass can compare
        // as equal.
        if (DateRange.class != obj.getClass()) {
            return false;
        }
        final DateRange other = (DateRange) obj;
        return new EqualsBuilder()
                .append(start,other.start)
                .append(end,other.end)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // The odd constants 17 and 37 seed HashCodeBuilder; changing them changes the hash values
        // but not equality.
        return new HashCodeBuilder(17, 37)
                .append(start)
                .append(end)
                .toHashCode();
    }

    @Override
    public String toString() {
        final ToStringBuilder builder = new ToStringBuilder(this, null, null);
        builder.append("start", start);
        builder.append("end", end);
        return builder.toString();
    }
}
