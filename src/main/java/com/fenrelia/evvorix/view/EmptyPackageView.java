package com.fenrelia.evvorix.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.fenrelia.evvorix.R;

/**
 * Empty view of a package list that has no package to offer.
 */
public class EmptyPackageView extends TextView {

    public EmptyPackageView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText(R.string.empty_no_package);
    }
}
