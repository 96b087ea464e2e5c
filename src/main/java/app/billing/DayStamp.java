/*
 * Represents a UTC calendar day as a non-negative millisecond count cut down to midnight, so two
 * stamps from the same day compare, hash and print alike, and arithmetic returns new instances.
 */
package app.billing;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * An immutable POJO storing the date in UTC time zone, with accuracy to a day.
 **/
public final class DayStamp {
    private static final long MILLISECONDS_IN_DAY = 24 * 60 * 60 * 1000L;

    public static final DayStamp EPOCH = new DayStamp(0);
    public final long timeMillis;

    public DayStamp(long unixTime) {
        if (unixTime < 0) {
            throw new IllegalArgumentException("Invalid unix time: " + unixTime);
        }
        // Rounds down to the start of the day. For example, 90,000,000 ms gives 1 * 86,400,000 =
        // 86,400,000, and values already on a day boundary pass through unchanged.
        timeMillis = unixTime % MILLISECONDS_IN_DAY != 0 ? unixTime / MILLISECONDS_IN_DAY * MILLISECONDS_IN_DAY : unixTime;
    }

    public int compareDays(DayStamp day) {
        // Both values are non-negative, so this subtraction cannot overflow.
        return Long.signum(timeMillis - day.timeMillis);
    }

    public int daysUntil(DayStamp day) {
        // Both stamps are on day boundaries, so the division is exact; the result is negative when
        // the argument is the earlier day.
        return (int) ((day.timeMillis - timeMillis) / MILLISECONDS_IN_DAY);
    }

    public boolean isAfter(DayStamp day) {
        return compareDays(day) > 0;
    }

    public boolean isBefore(DayStamp day) {
        return compareDays(day) < 0;
    }

    public DayStamp plusDays(int days) {
        // The int is widened to long before the multiply, so large counts do not overflow int; a
        // result before the epoch, such as EPOCH.plusDays(-1), throws from the constructor.
        return new DayStamp(timeMillis + days * MILLISECONDS_IN_DAY);
    }

    public Date toDate() {
        return new Date(timeMillis);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;
        EqualsBuilder equalsBuilder = new EqualsBuilder();
        equalsBuilder.append(timeMillis, ((DayStamp) o).timeMillis);
        return equalsBuilder.isEquals();
    }

    @Override
    public int hashCode() {
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder(17, 37);
        hashCodeBuilder.append(timeMillis);
        return hashCodeBuilder.toHashCode();
    }

    @Override
    public String toString() {
        // A new formatter is made on every call because SimpleDateFormat keeps mutable state; UTC
        // matches the zone the day was cut in.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(toDate());
    }
}
