// Stand-in for a logging library's com.log.printer.LogPrinter (not served anywhere): prints to logcat.
package com.log.printer;

import android.util.Log;

public class LogPrinter {
    public static void print(String message) {
        Log.d("LogPrinter", message);
    }
}
