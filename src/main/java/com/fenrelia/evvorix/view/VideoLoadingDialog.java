package com.fenrelia.evvorix.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.fenrelia.evvorix.R;

/**
 * Spinner in the VideoLoadingDialog style, shown while a setting is applied.
 */
public class VideoLoadingDialog extends Dialog {

    public VideoLoadingDialog(Context context) {
        super(context, R.style.VideoLoadingDialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(new ProgressBar(context));
    }
}
