/*
 * Formats the default time zone's offset as text such as GMT+08:00, and parses "yyyy-MM-dd HH:mm"
 * strings as wall-clock times in a given zone, with GMT+8 as the default.
 */
package swl.com.requestframe.device;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {
    private static SimpleDateFormat dateFormat;
    private static SimpleDateFormat compactDateFormat;

    static {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        compactDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    }

    public static String getTimeZoneOffset() {
        TimeZone tz = TimeZone.getDefault();
        // getRawOffset excludes daylight saving, so the result stays the same all year.
        int offsetInMillis = tz.getRawOffset();
        String offset = formatOffset(true, true, offsetInMillis);
        return offset;
    }

    public static String formatOffset(boolean gmt, boolean hour, int offsetMillis) {
        // Works in whole minutes; for example, -18000000 ms becomes -300, so the sign is '-',
        // hours are 300/60=5 and minutes are 0, giving "GMT-05:00" when gmt and hour are true and
        // "-0500" when both are false.
        int offset = offsetMillis / 60000;
        char sign = '+';
        if (offset < 0) {
            sign = '-';
            offset = -offset;
        }
        StringBuilder builder = new StringBuilder(9);
        if (gmt) {
            builder.append("GMT");
        }
        builder.append(sign);
        appendNumber(builder, 2, offset / 60);
        if (hour) {
            builder.append(':');
        }
        appendNumber(builder, 2, offset % 60);
        return builder.toString();
    }

    public static Date parseDate(String str) {
        Date parsed = null;

        if (!TextUtils.isEmpty(str)) {
            // Null or empty input returns null without any parsing.
            parsed = parseDateInZone(str, "GMT+8");
        }
        return parsed;
    }

    public static Date parseDateInZone(final String str, final String zoneStr) {
        // A new formatter on each call means no formatter state is shared between calls;
        // unparseable text returns null.
        SimpleDateFormat originFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        Date date = null;
        try {
            originFormat.setTimeZone(TimeZone.getTimeZone(zoneStr));
            date = originFormat.parse(str);

        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return date;
    }

    /**
     * Left-pads with zeros up to count digits; longer values are appended whole and never
     * truncated.
     */
    private static void appendNumber(StringBuilder builder, int count, int value) {
        String string = Integer.toString(value);
        for (int i = 0; i < count - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }


}
