/*
 * Centred dialog that offers to link an account. onCreate sets the dialog_perfect_info layout,
 * sizes and dims the window, and wires two buttons: one opens BindAccountAty and then dismisses
 * the dialog, the other only dismisses it.
 */
package com.fenrelia.evvorix.mine.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.mine.activity.BindAccountAty;
import com.fenrelia.evvorix.view.dialog.BaseDialog;
import com.zhy.autolayout.utils.AutoUtils;

public class PerfectInfoDialog extends BaseDialog {

    TextView bindButton;
    TextView cancelButton;

    public PerfectInfoDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_perfect_info);
        //dialog居中并自适应屏幕
        Window window = getWindow();
        // The edited attributes take effect only once they are written back with setAttributes
        // below.
        WindowManager.LayoutParams windowLayPa = window.getAttributes();
        windowLayPa.gravity = Gravity.CENTER;
        // AutoUtils scales the design width 600 to the current screen, so the dialog keeps the
        // same proportion of the width across devices.
        windowLayPa.width = AutoUtils.getPercentWidthSize(600);
        // Darkens what lies behind the dialog; 0 would leave it undimmed and 1 fully dark.
        windowLayPa.dimAmount = 0.65f;
        window.setAttributes(windowLayPa);
        bindButton = (TextView) findViewById(R.id.text_bind);
        cancelButton = (TextView) findViewById(R.id.text_cancel);
        bindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), BindAccountAty.class);
                getContext().startActivity(intent);
                // cancel runs after startActivity, so the dialog closes once the bind screen has
                // been requested.
                cancel();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }
}
