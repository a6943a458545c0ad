/*
 * Confirmation popup with a message and either a cancel/confirm pair or a single OK button. The
 * constructor calls show(), so onCreate has already looked up every view before a caller can reach
 * setTextInfo or setButton, which use those views directly. setButton wires only BUTTON_POSITIVE
 * and BUTTON_NEUTRAL and ignores any other button id.
 */
package com.fenrelia.evvorix.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrelia.evvorix.R;

/**
 * 选择气泡弹窗
 */
public class SettingInfoDialog extends BaseDialog {

    private TextView mTextInfo;
    private Button mButtonCancel, mButtonSure, mButtonOK;
    private LinearLayout mLayout;

    public SettingInfoDialog(Context context) {
        super(context);
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setting_info);
        mTextInfo = (TextView) findViewById(R.id.text_info);
        mButtonCancel = (Button) findViewById(R.id.button_cancel);
        mButtonSure = (Button) findViewById(R.id.button_sure);
        mLayout = (LinearLayout) findViewById(R.id.layout1);
        mButtonOK = (Button) findViewById(R.id.button_ok);
    }

    public void setTextInfo(int resId) {
        mTextInfo.setText(resId);
    }

    public void setTextInfo(String info) {
        mTextInfo.setText(info);
    }

    public void setButtonListener(int which, DialogInterface.OnClickListener listener) {
        // Passing null text keeps the labels from the layout; only the listener changes.
        setButton(which, null, listener);
    }

    @Override
    public void setButton(int whichButton, CharSequence text, final DialogInterface.OnClickListener listener) {
        // The positive case also binds the cancel button to cancel(), so one call wires both
        // buttons of the pair. Confirm only calls the listener, so the dialog stays open unless
        // the listener closes it.
        if (DialogInterface.BUTTON_POSITIVE == whichButton) {
            mButtonSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(SettingInfoDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
            });
            mButtonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancel();
                }
            });
        } else if (DialogInterface.BUTTON_NEUTRAL == whichButton) {
            // Neutral mode hides the two-button row and shows the single OK button. OK cancels the
            // dialog first and then reports BUTTON_NEUTRAL to the listener.
            mLayout.setVisibility(LinearLayout.GONE);
            mButtonOK.setVisibility(View.VISIBLE);
            mButtonOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancel();
                    listener.onClick(SettingInfoDialog.this, DialogInterface.BUTTON_NEUTRAL);
                }
            });
        }
    }
}
