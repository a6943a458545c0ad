/*
 * Stacks two underlined, centred links vertically. Each link keeps its own policy type and starts
 * UserPolicyAty with that type under UserPolicyAty.getTypeKey(). The only constructor takes an
 * AttributeSet, which is the one layout inflation calls.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.UserPolicyAty;

/**
 * Links to the user agreement and the privacy policy, shown under a registration; each opens
 * UserPolicyAty with its policy type, as VipClauseView does for the VIP policy.
 */
public class ClauseView extends LinearLayout {

    public ClauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(policyLink(context, R.string.mine_setting_user_agreement_title, "user_agreement"));
        addView(policyLink(context, R.string.mine_setting_privacy_policy_title, "privacy_policy"));
    }

    private TextView policyLink(final Context context, int titleId, final String policyType) {
        TextView link = new TextView(context);
        link.setText(titleId);
        // ORing in the underline flag keeps the paint flags the TextView already has.
        link.setPaintFlags(link.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        link.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the activity from the Context the view was built with, not from the
                // clicked view.
                Intent intent = new Intent(context, UserPolicyAty.class);
                intent.putExtra(UserPolicyAty.getTypeKey(), policyType);
                context.startActivity(intent);
            }
        });
        return link;
    }
}
