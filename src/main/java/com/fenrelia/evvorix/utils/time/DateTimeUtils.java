package com.fenrelia.evvorix.utils.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Play positions as clock text, and the time checks of the adverts (times as
 * "yyyy-MM-dd HH:mm:ss" text, compared in that order).
 */
public final class DateTimeUtils {

    /** A position in milliseconds as "mm:ss", or "HH:mm:ss" from one hour on. */
    public static String showTime(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds / 60 % 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    public static String formatTime(long millis) {
        return showTime(millis);
    }

    /** Now, as "yyyy-MM-dd HH:mm:ss" local time. */
    public static String getCurTimess() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** Whether [time] has been reached by [now]. */
    public static boolean isExpired(String time, String now) {
        return time != null && now != null && time.compareTo(now) <= 0;
    }

    public static boolean isOutdated(String time, String now) {
        return isExpired(time, now);
    }

    public static boolean isNotExpired(String time, String now) {
        return !isExpired(time, now);
    }

    private DateTimeUtils() {
    }
}
