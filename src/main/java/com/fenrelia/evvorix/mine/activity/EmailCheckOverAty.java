/*
 * Shows the screen that follows an email step and picks one of three modes from boolean Intent
 * extras: bind, register, or neither. In the bind and register modes it changes the title and the
 * reminder text and shows the clause view. Each mode wires the finish button to open the next
 * activity with its own Intent-configuring function and then finish this activity. The extra key
 * names are static fields, exposed both by static getters and by the Companion.
 */
package com.fenrelia.evvorix.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.view.ClauseView;
import com.fenrelia.evvorix.view.EvvorixButton;
import com.fenrelia.evvorix.view.TitleBar;

import java.util.HashMap;

public final class EmailCheckOverAty extends BaseActivity {
    /**
     * Extra names read in onCreate; the bind key is checked before the register key, so if both
     * extras are true the bind mode wins.
     */
    private static String bindExtraKey = "is bind";
    private static String registerExtraKey = "is register";
    public static final Companion Companion = new Companion(null);

    public static final String getBindExtraKey() {
        return bindExtraKey;
    }

    public static final String getRegisterExtraKey() {
        return registerExtraKey;
    }
    /**
     * Created lazily by findCachedView and keyed by the boxed view id.
     */
    private HashMap viewCache;

    // Looks up views by id once and keeps them for later calls.
    @Override
    public View findCachedView(int id) {
        // A null result from findViewById is stored as well, but null counts as a miss, so that id
        // is looked up again on every call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.aty_email_check_over);

        // Missing extras default to false, so an Intent with neither key falls through to the
        // default branch.
        if (getIntent().getBooleanExtra(EmailCheckOverAty.Companion.getBindExtraKey(), false)) {
            ((TitleBar) findCachedView(R.id.mTitleView)).setTitle(R.string.blind_mail);
            ((TextView) findCachedView(R.id.mTextRemind)).setText(R.string.blind_mail_reminder);
            ((EvvorixButton) findCachedView(R.id.finish)).setText(R.string.finish);
            ClauseView clauseView = (ClauseView) findCachedView(R.id.mClauseView);
            Intrinsics.checkExpressionValueIsNotNull(clauseView, "mClauseView");
            // The clause view is made visible only in the bind and register modes; the default
            // branch leaves it as the layout sets it.
            clauseView.setVisibility(View.VISIBLE);
            ((EvvorixButton) findCachedView(R.id.finish)).setOnClickListener(new View.OnClickListener() {


                @Override
                public final void onClick(View view) {
                    // In every branch the next screen is started first and then this activity is
                    // finished, so this screen does not stay on the back stack.
                    NavigationUtils.startActivityWithExtras(EmailCheckOverAty.this, UserCenterAty.class, BindSuccessUserCenterIntent.INSTANCE);
                    EmailCheckOverAty.this.finish();
                }
            });
        } else if (getIntent().getBooleanExtra(EmailCheckOverAty.Companion.getRegisterExtraKey(), false)) {
            ClauseView clauseView2 = (ClauseView) findCachedView(R.id.mClauseView);
            Intrinsics.checkExpressionValueIsNotNull(clauseView2, "mClauseView");
            clauseView2.setVisibility(View.VISIBLE);
            ((TitleBar) findCachedView(R.id.mTitleView)).setTitle(R.string.register_by_email);
            ((TextView) findCachedView(R.id.mTextRemind)).setText(R.string.register_mail_prove_remind);
            ((EvvorixButton) findCachedView(R.id.finish)).setOnClickListener(new View.OnClickListener() {


                @Override
                public final void onClick(View view) {
                    NavigationUtils.startActivityWithExtras(EmailCheckOverAty.this, LoginAty.class, RegisterSuccessLoginIntent.INSTANCE);
                    EmailCheckOverAty.this.finish();
                }
            });
        } else {
            ((EvvorixButton) findCachedView(R.id.finish)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Default mode keeps the layout's own title and text and only routes the
                    // button to LoginAty.
                    NavigationUtils.startActivityWithExtras(EmailCheckOverAty.this, LoginAty.class, DefaultLoginIntent.INSTANCE);
                    EmailCheckOverAty.this.finish();
                }
            });
        }
    }

    /**
     * Holder that mirrors the static getters; both read the same static key fields.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes an unused marker argument; the single Companion instance is created through it
         * with null.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final String getBindExtraKey() {
            return EmailCheckOverAty.bindExtraKey;
        }

        public final String getRegisterExtraKey() {
            return EmailCheckOverAty.registerExtraKey;
        }
    }
}
