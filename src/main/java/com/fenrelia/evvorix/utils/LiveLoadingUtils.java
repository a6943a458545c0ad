/*
 * Keeps one loading dialog in a static field shared by every caller. show dismisses whatever
 * dialog is held, builds a new one for the given context, configures it and displays it. cancel
 * cancels the held dialog but keeps the reference, so the next show still finds it and dismisses
 * it first.
 */
package com.fenrelia.evvorix.utils;

import android.content.Context;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.LiveLoadingDialog;

import kotlin.jvm.internal.Intrinsics;

public final class LiveLoadingUtils {
    public static final LiveLoadingUtils INSTANCE;
    private static final String TAG = "LoadingUtils";
    /**
     * Holds the last dialog created by show, and with it that dialog's context, until the next
     * show replaces it.
     */
    private static LiveLoadingDialog loadingDialog;

    static {
        INSTANCE = new LiveLoadingUtils();
    }

    private LiveLoadingUtils() {
        super();
    }

    public final void cancel() {
        if(LiveLoadingUtils.loadingDialog != null) {
            LiveLoadingDialog liveLoadingDialog0 = LiveLoadingUtils.loadingDialog;
            if(liveLoadingDialog0 != null) {
                liveLoadingDialog0.cancel();
            }
        }
    }

    public final void show(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if(LiveLoadingUtils.loadingDialog != null) {
            LiveLoadingDialog liveLoadingDialog0 = LiveLoadingUtils.loadingDialog;
            if(liveLoadingDialog0 != null) {
                liveLoadingDialog0.dismiss();
            }
        }

        // Each null check below rereads the static field. Right after this assignment the field is
        // non-null, so every configuration step runs.
        LiveLoadingUtils.loadingDialog = new LiveLoadingDialog(context, R.style.LoadingDialogStyle);
        LiveLoadingDialog liveLoadingDialog1 = LiveLoadingUtils.loadingDialog;
        if(liveLoadingDialog1 != null) {
            liveLoadingDialog1.setLoadingMsg(R.string.loading);
        }

        LiveLoadingDialog liveLoadingDialog2 = LiveLoadingUtils.loadingDialog;
        if(liveLoadingDialog2 != null) {
            liveLoadingDialog2.setMsgGone();
        }

        LiveLoadingDialog liveLoadingDialog3 = LiveLoadingUtils.loadingDialog;
        if(liveLoadingDialog3 != null) {
            // Touching outside the dialog or pressing back closes it, and this class registers no
            // listener to learn of that.
            liveLoadingDialog3.setCanceledOnTouchOutside(true);
        }

        LiveLoadingDialog liveLoadingDialog4 = LiveLoadingUtils.loadingDialog;
        if(liveLoadingDialog4 != null) {
            liveLoadingDialog4.setCancelable(true);
        }

        LiveLoadingDialog liveLoadingDialog5 = LiveLoadingUtils.loadingDialog;
        if(liveLoadingDialog5 != null) {
            liveLoadingDialog5.show();
        }
    }
}
