/*
 * Shows a centered notice with the given text and a close icon, 560 design units wide after
 * AutoUtils scaling. Outside taps do not close it; the close icon dismisses it.
 */
package com.fenrelia.evvorix.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.zhy.autolayout.utils.AutoUtils;

public final class NoticeDialog extends Dialog {
    public NoticeDialog(final Context context, String noticeInfo) {
        super(context, R.style.OptionDialog);
        setContentView(R.layout.dialog_notice);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The gravity and width are changed only when the window returns attributes; otherwise the
        // dialog keeps what its style gives it.
        if (null != lp) {
            lp.gravity = Gravity.CENTER;
            lp.width = AutoUtils.getPercentWidthSize(560);
            Window window2 = getWindow();
            window2.setAttributes(lp);
        }
        TextView dialogContent = (TextView) findViewById(R.id.dialogContent);
        dialogContent.setText(noticeInfo);
        setCanceledOnTouchOutside(false);
        ((ImageView) findViewById(R.id.dialogClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NoticeDialog.this.dismiss();
            }
        });
    }
}
