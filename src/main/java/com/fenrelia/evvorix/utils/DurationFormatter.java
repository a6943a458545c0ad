/*
 * Builds a display string from a count and a unit code, appending a localized month, day or hours
 * word.
 */
package com.fenrelia.evvorix.utils;

import android.content.Context;

import com.fenrelia.evvorix.R;

public final class DurationFormatter {
    public static final DurationFormatter INSTANCE;

    /**
     * The hashCode switch followed by equals is the compiled form of a string switch. "1" gives
     * count, space, month word. "2" gives count, space, day word. Every other code, "3" included,
     * falls to the hours word with no space, so 5 becomes "5" followed directly by the hours text.
     * A null unit throws at hashCode.
     */
    public final String formatDuration(Context context, String unit, int count) {
        String stringById;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(count);
        switch (unit.hashCode()) {
            case 49:
                if (unit.equals("1")) {
                    stringById = stringBuilder.append(" ").append(NavigationUtils.getStringById(R.string.unit_month)).toString();
                    return stringById;
                }
                break;

            case 50:
                if (unit.equals("2")) {
                    stringById = stringBuilder.append(" ").append(NavigationUtils.getStringById(R.string.unit_day)).toString();
                    return stringById;
                }
                break;

            case 51:
                if (unit.equals("3")) {
                    break;
                }
                break;

            default:
                break;
        }
        // Reached for "3" and for any unmatched code.
        stringById = stringBuilder.append(NavigationUtils.getStringById(R.string.unit_hours)).toString();
        return stringById;
    }

    static {
        INSTANCE = new DurationFormatter();
    }

    private DurationFormatter() {
    }
}
