/*
 * Builds a fixed-width confirmation dialog whose message and two button labels come from string
 * resource IDs passed to the constructor. Either button closes it, but only the positive button
 * also notifies the callback registered through setOnsubmit. Callers therefore chain that setter
 * after construction and before the user can tap.
 */
package com.fenrelia.evvorix.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.zhy.autolayout.utils.AutoUtils;

public class NeedVipDialog extends Dialog {
    private Onsubmit mOnsubmit;

    public NeedVipDialog(Context context, int msgId, int negativeBtn, int positiveBtn) {
        super(context, R.style.OptionDialog);
        setContentView(R.layout.dialog_option);
        Window window = getWindow();    //对话框窗口
        //设置width等属性
        WindowManager.LayoutParams lp=window.getAttributes();   //创建对话框布局属性
        // Width is 600 design units, scaled by AutoUtils to the current screen, so the dialog
        // keeps the same proportion across devices.
        lp.width=AutoUtils.getPercentWidthSize(600);
        window.setAttributes(lp);

        TextView msgTextView = (TextView) findViewById(R.id.dialog_title);
        Button cancelBtn = (Button) findViewById(R.id.dialog_cancel);
        Button submitBtn = (Button) findViewById(R.id.dialog_submit);

        msgTextView.setText(msgId);
        cancelBtn.setText(negativeBtn);
        submitBtn.setText(positiveBtn);
        // Outside taps are ignored; only the buttons or the back key close it.
        setCanceledOnTouchOutside(false);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first and then calls back, so the callback runs while the dialog is
                // closing; with no callback set the tap only closes it.
                if (isShowing()) {
                    dismiss();
                }
                if (null != mOnsubmit){
                    mOnsubmit.clickSubmit();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    /**
     * Returns this so the setter can be chained onto the constructor call.
     */
    public NeedVipDialog setOnsubmit(Onsubmit onsubmit) {
        mOnsubmit = onsubmit;
        return this;
    }

    public interface Onsubmit{
        void clickSubmit();
    }
}
