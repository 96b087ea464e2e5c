/*
 * Static date helpers for formatting, locale-aware patterns and whole-day arithmetic. Several
 * methods shift the current UTC time by the default zone's offset and then work in GMT, so that
 * dividing by the day length or formatting gives local wall-clock values. Every formatter is
 * created per call, so no instance is shared between threads.
 */
package com.valdador.bomi.utils;

import app.billing.DayStamp;
import app.di.UserSession;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    public enum TruncateField {
        MONTH, WEEK_NUMBER, YEAR, QUARTER
    }
    /**
     * Parses the expiration held in the user session, not the argument; defDate is returned only
     * when reading, parsing or formatting throws.
     */
    public static String formatExpirationDate(String defDate) {
        try {
            SimpleDateFormat parserSDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSS", Locale.getDefault());
            SimpleDateFormat displaySDF = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
            return displaySDF.format(
                    parserSDF.parse(UserSession.getInstance().subscriptionData.getExpiration())
            );
        } catch (Exception e) {
            e.printStackTrace();
            return defDate;
        }
    }

    /**
     * Turns a skeleton such as "MMMd" into the locale's preferred pattern; the formatter renders
     * in UTC, suiting offset-shifted timestamps.
     */
    public static SimpleDateFormat getBestDateTimeFormat(String format) {
        Locale locale = Locale.getDefault();
        String pattern = android.text.format.DateFormat.getBestDateTimePattern(locale,
                format);
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, locale);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter;
    }
    /**
     * Minute precision with a literal Z suffix, for example "2024-01-05T09:30Z".
     */
    public static String getCurrentUtcTimestamp(){
        SimpleDateFormat sdf =  new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'",  Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date());
    }

    public static String formatDayMonthYear(Long timestamp) {
        if (timestamp != null) {
            return formatTimestamp(timestamp, "dd/MM/yyyy");
        }
        return "";
    }

    public static String formatTimestamp(Long timestamp, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(new Date(timestamp));
    }

    public static int getDaysBetween(Date d1, Date d2) {
        // Signed and truncated toward zero: d1 a day and a half after d2 gives 1, and a day and a
        // half before gives -1.
        return (int) ((d1.getTime() - d2.getTime()) / (1000 * 60 * 60 * 24));
    }

    public static long getCurrentTimeWithOffset() {
        TimeZone tz = TimeZone.getDefault();
        long ms = new Date().getTime();
        long offset = tz.getOffset(ms);
        // The result is a local wall-clock time encoded as UTC millis; at offset +2h, 10:00 UTC
        // becomes 12:00 UTC, which reads as local time when formatted in GMT.
        return ms + offset;
    }

    public static int getProgressPercent(Long start, Long end) {
        if (start != 0 && end != 0) {
            Date startDate = new Date(start);
            Date endDate = new Date(end);
            double begin = startDate.getTime();
            double finish = endDate.getTime();
            // Elapsed share of the span as a percentage, not clamped: before start it is negative
            // and after end it exceeds 100.
            return (int) ((new Date().getTime() - begin) / (finish - begin) * 100);
        }
        return 0;
    }

    /**
     * startDay is a Calendar day constant; Calendar.MONDAY yields seven short names from Monday to
     * Sunday in the default locale.
     */
    public static String[] getWeekDayNames(int startDay) {
        String[] result = new String[7];
        Calendar gc = new GregorianCalendar();
        gc.set(Calendar.DAY_OF_WEEK, startDay);

        for (int i = 0; i < 7; i++) {
            result[i] = gc.getDisplayName(Calendar.DAY_OF_WEEK,
                    Calendar.SHORT, Locale.getDefault());
            gc.add(Calendar.DATE, 1);
        }
        return result;
    }

    public static GregorianCalendar getStartOfDayCalendar() {
        final long DAY_MS = 86400000;
        //custom current_time
        long currentTime = getCurrentTimeWithOffset();
        // Integer division drops the time of day; 90000000 ms becomes 86400000, midnight of the
        // second day.
        long dayDate = (currentTime / DAY_MS) * DAY_MS;
        // The calendar is in GMT because the millis already include the local offset.
        GregorianCalendar gc = new GregorianCalendar(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        gc.setTimeInMillis(dayDate);
        return gc;
    }
    public static DayStamp getStartOfDay() {
        final long DAY_MS = 86400000;
        //custom current_time
        long currentTime = getCurrentTimeWithOffset();
        long dayDate = (currentTime / DAY_MS) * DAY_MS;
        return new DayStamp(dayDate);
    }

    public static boolean isSameDay(Date day1, Date day2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(day1);
        cal2.setTime(day2);
        // Compared in the default time zone, so two instants count as the same day only by local
        // date.
        return cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
    }

    public static String formatTimeOfDay(long currentDayTime, long gmtLondonSecondsInDay) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Both arguments are seconds; 0 and 3600 give "01:00".
        return timeFormat.format(new Date((currentDayTime + gmtLondonSecondsInDay) * 1000L));
    }
}
