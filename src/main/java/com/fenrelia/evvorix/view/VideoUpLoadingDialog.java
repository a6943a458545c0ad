/*
 * Shows a non-cancelable progress dialog, sized to wrap its content, whose own layout holds a bar
 * and a percent label. The views are looked up in onCreate, so setProgress relies on the dialog
 * having been created (shown) first. Each call then passes the same value to the base dialog, to
 * the bar (range 0 to 100) and to the label; for example, 42 shows "42%".
 */
package com.fenrelia.evvorix.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenrelia.evvorix.R;

/**
 * 视频进度加载框
 */
public class VideoUpLoadingDialog extends ProgressDialog {

    private ProgressBar mProgressBar;
    private TextView mTextView;

    public VideoUpLoadingDialog(Context context) {
        super(context, R.style.VideoLoadingDialog);
    }

    /**
     * Runs from onCreate. The content view must be set before findViewById can find the bar and
     * label. The window attributes are written back after sizing so the dialog wraps its content
     * instead of taking the theme's width.
     */
    private void init(Context context) {
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        setContentView(R.layout.loading_progress_by_percent_dialog);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        mProgressBar = (ProgressBar) findViewById(R.id.pb_load);
        mTextView = (TextView) findViewById(R.id.uploading_textview);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        initBottomProgressBar();
    }

    private void initBottomProgressBar() {
        // A range of 0 to 100 lets each setProgress value read directly as a percent in the bar
        // and the label.
        mProgressBar.setMax(100);
        mProgressBar.setProgress(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getContext());
    }

    @Override
    public void setProgress(int progress) {
        super.setProgress(progress);
        mProgressBar.setProgress(progress);
        // The label gets the raw number plus a percent sign. A value above 100 is still printed as
        // given, even though the bar stops at its maximum.
        mTextView.setText(progress + "%");
    }

    @Override
    public void show() {
        super.show();
    }
}
