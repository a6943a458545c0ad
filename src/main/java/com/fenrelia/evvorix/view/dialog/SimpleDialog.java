/*
 * Message dialog with one OK control that cancels it. setCancelable(false) stops the back key from
 * closing it, so OK is the way out. The layout is set in the constructor, so setMessage can be
 * called right after construction.
 */
package com.fenrelia.evvorix.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.utils.NavigationUtils;

public final class SimpleDialog extends Dialog {

    public final void setMessage(int message) {
        TextView mTextMessage = (TextView) findViewById(R.id.mTextMessage);
        Intrinsics.checkExpressionValueIsNotNull(mTextMessage, "mTextMessage");
        // The message argument is a string resource id, which NavigationUtils.getStringById turns
        // into text.
        mTextMessage.setText(NavigationUtils.getStringById(message));
    }

    public SimpleDialog(Context context) {
        super(context, R.style.SimpleDialog);
        Intrinsics.checkParameterIsNotNull(context, "context");
        setContentView(R.layout.dialog_simple);
        TextView mButtonOK = (TextView) findViewById(R.id.mButtonOK);
        mButtonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                cancel();
            }
        });
        setCancelable(false);
    }
}
