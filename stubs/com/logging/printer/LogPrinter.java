// Stand-in for a logging library's com.logging.printer.LogPrinter (not served anywhere): prints to logcat.
package com.logging.printer;

import android.util.Log;

public class LogPrinter {
    public static void log(String message, Object... args) {
        Log.d("LogPrinter", args == null || args.length == 0 ? message : String.format(message, args));
    }
}
