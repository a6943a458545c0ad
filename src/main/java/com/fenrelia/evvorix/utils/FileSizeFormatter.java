/*
 * Divides by 1024 at each step and stops at the first unit whose value is below 1024, printing two
 * decimals with a dot; 1536 gives 1.50KB, and 1023 gives 1023B.
 */
package com.fenrelia.evvorix.utils;

import java.util.Locale;

/**
 * Byte counts as text in B, KB, MB or GB.
 */
public final class FileSizeFormatter {

    public static String format(long size) {
        if (size < 1024) {
            return size + "B";
        }
        double value = size / 1024.0;
        if (value < 1024) {
            return String.format(Locale.US, "%.2fKB", value);
        }
        value /= 1024.0;
        if (value < 1024) {
            return String.format(Locale.US, "%.2fMB", value);
        }
        // GB is the largest unit, so 2048 GB prints as 2048.00GB.
        return String.format(Locale.US, "%.2fGB", value / 1024.0);
    }

    private FileSizeFormatter() {
    }
}
