/*
 * Base for the app's AlertDialog subclasses. Its only constructor fixes the loadDialogTheme style
 * for all of them, and onCreate just passes through to AlertDialog.
 */
package com.fenrelia.evvorix.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.fenrelia.evvorix.R;

public abstract class BaseDialog extends AlertDialog {

    protected BaseDialog(Context context) {
        super(context, R.style.loadDialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
