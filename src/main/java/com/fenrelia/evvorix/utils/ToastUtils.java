/*
 * Shows short or long toasts through the application context, cancelling the previous toast first
 * so only the newest is on screen. The static methods and the Companion shortcuts all route to the
 * four show methods in Companion. Those methods share the single static currentToast.
 */
package com.fenrelia.evvorix.utils;

import android.content.Context;
import android.widget.Toast;

import com.fenrelia.evvorix.app.App;

public final class ToastUtils {
    private static Toast currentToast = null;
    public static final Companion Companion = new Companion();
    /**
     * INSTANCE and Companion are the same object.
     */
    public static final Companion INSTANCE = Companion;

    // The short toast under the other names its callers use.
    public static void showToast(int resId) { Companion.showShortResId(resId); }
    public static void showToast(String text) { Companion.showShortText(text); }
    public static void show(int resId) { Companion.showShortResId(resId); }
    public static void show(String text) { Companion.showShortText(text); }
    public static void showMessage(int resId) { Companion.showShortResId(resId); }
    public static void showShortResId(int resId) { Companion.showShortResId(resId); }
    public static void showShortText(String text) { Companion.showShortText(text); }

    /**
     * Backing accessors for the one shared toast that every show method replaces.
     */
    public static final Toast getCurrentToast() {
        return ToastUtils.currentToast;
    }

    public static final void setCurrentToast(Toast toast) {
        ToastUtils.currentToast = toast;
    }

    public static final class Companion {
        private Companion() {
        }

        public final Toast getToast() {
            return ToastUtils.getCurrentToast();
        }

        public final void setToast(Toast toast) {
            ToastUtils.setCurrentToast(toast);
        }

        public final void showToast(int resId) { showShortResId(resId); }
        public final void showToast(String text) { showShortText(text); }
        public final void show(int resId) { showShortResId(resId); }

        /**
         * Cancels the old toast, creates and stores the new one, then shows the stored one.
         * Toast.makeText needs a Looper thread, normally the main thread.
         */
        public final void showShortResId(int resId) {
            Toast toast = getToast();
            if (toast != null) {
                toast.cancel();
            }
            // Uses the application instance as the Context, so a toast never holds a reference to
            // an activity.
            setToast(Toast.makeText((Context) App.Companion.getInstance(), resId, Toast.LENGTH_SHORT));
            Toast toast2 = getToast();
            toast2.show();
        }

        public final void showShortText(String str) {
            Toast toast = getToast();
            if (toast != null) {
                toast.cancel();
            }
            setToast(Toast.makeText((Context) App.Companion.getInstance(), (CharSequence) str, Toast.LENGTH_SHORT));
            Toast toast2 = getToast();
            toast2.show();
        }

        /**
         * Same cancel-then-show sequence with LENGTH_LONG.
         */
        public final void showLongResId(int resId) {
            Toast toast = getToast();
            if (toast != null) {
                toast.cancel();
            }
            setToast(Toast.makeText((Context) App.Companion.getInstance(), resId, Toast.LENGTH_LONG));
            Toast toast2 = getToast();
            toast2.show();
        }

        public final void showLongText(String str) {
            Toast toast = getToast();
            if (toast != null) {
                toast.cancel();
            }
            setToast(Toast.makeText((Context) App.Companion.getInstance(), (CharSequence) str, Toast.LENGTH_LONG));
            Toast toast2 = getToast();
            toast2.show();
        }

    }
}
