/*
 * Row widget for one linked account. The constructor inflates layout_bind_view into the view
 * itself. Each assignment to data goes through DataObservable, whose afterChange copies the
 * BindBean's icon, title, flags and account text into the child views, which are reached through
 * findViewCached. A main account shows its account text in place of the status button. Other
 * accounts show a bind or unbind status, and tapping it hands the current BindBean to the
 * registered ClickListener. Mutating a bean that is already set does not refresh the row; setData
 * must be called again.
 */
package com.fenrelia.evvorix.mine.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.mine.bean.BindBean;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import swl.com.requestframe.memberSystem.requestBody.Bind;

/**
 * <p>描述：绑定账号控件
 * <p>
 */
public final class BindView extends AutoRelativeLayout {
    public final BindBean getData() {
        // Reads through the delegate, using the single KProperty at index 0 of
        // delegatedProperties.
        return (BindBean) this.dataDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setData(BindBean data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        // The ObservableProperty delegate stores the bean and then calls afterChange, so every
        // call repaints the row, even when the same bean is passed again.
        this.dataDelegate.setValue(this, delegatedProperties[0], data);
    }

    public final ClickListener getClick() {
        return this.clickListener;
    }

    /**
     * Unlike setClickListener, this accepts null, which makes status taps do nothing.
     */
    public final void setClick(ClickListener click) {
        this.clickListener = click;
    }

    public final void setClickListener(ClickListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.clickListener = listener;
    }

    /**
     * Hides the status button and shows str in mTextAccountValue, but only for phone or email
     * types; for any other type both views stay hidden. A null str makes the intrinsic check
     * throw.
     */
    public final void showAccount(Bind.BindAccount bindType, String str) {
        Intrinsics.checkParameterIsNotNull(bindType, "bindType");
        Intrinsics.checkParameterIsNotNull(str, "str");
        TextView mTextStatus = (TextView) this.findViewCached(R.id.mTextStatus);
        Intrinsics.checkExpressionValueIsNotNull(mTextStatus, "mTextStatus");
        mTextStatus.setVisibility(View.GONE);
        if (bindType == Bind.BindAccount.phone || bindType == Bind.BindAccount.email) {
            TextView mTextAccountValue = (TextView) this.findViewCached(R.id.mTextAccountValue);
            Intrinsics.checkExpressionValueIsNotNull(mTextAccountValue, "mTextAccountValue");
            mTextAccountValue.setVisibility(View.VISIBLE);
            TextView mTextAccountValue2 = (TextView) this.findViewCached(R.id.mTextAccountValue);
            Intrinsics.checkExpressionValueIsNotNull(mTextAccountValue2, "mTextAccountValue");
            mTextAccountValue2.setText((CharSequence) str);
        }
    }

    /**
     * Memoizes findViewById per id in viewCache, which is created on first use. A null lookup is
     * stored too but reads back as null, so that id is searched again on every call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cached = (View) this.viewCache.get(id);
        View result;
        if (cached == null) {
            result = this.findViewById(id);
            this.viewCache.put(id, result);
        } else {
            result = cached;
        }
        return result;
    }

    public BindView(Context context) {
        this(context, (AttributeSet) null);
    }

    public BindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The default bean goes to the delegate's constructor rather than through setValue.
        // afterChange therefore does not run, and the child views keep their layout defaults until
        // setData is called.
        BindBean initialValue = new BindBean();
        this.dataDelegate = new DataObservable(initialValue, initialValue, this);
        // attachToRoot true makes the layout's views children of this view, which is where
        // findViewCached searches.
        LayoutInflater.from(context).inflate(R.layout.layout_bind_view, (ViewGroup) this, true);
        this.setBackgroundColor(Color.WHITE);
        // The 24 on each side is scaled by AutoUtils to the screen width; vertical padding stays
        // zero.
        this.setPadding(AutoUtils.getPercentWidthSize(24), 0, AutoUtils.getPercentWidthSize(24), 0);
        ((TextView) this.findViewCached(R.id.mTextStatus)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The bean is read at tap time, so the listener receives whatever setData last
                // stored, or the default bean if setData was never called; with no listener the
                // tap is ignored.
                BindBean bindBean = BindView.this.getData();
                BindView.ClickListener listener = BindView.this.getClick();
                if (listener != null) {
                    listener.onClick(bindBean);
                }
            }
        }));
    }

    public final void setIcon(int resId) {
        ((ImageView) this.findViewCached(R.id.mImageIcon)).setImageResource(resId);
    }

    public final void setTitle(int resId) {
        ((TextView) this.findViewCached(R.id.mTextName)).setText(resId);
    }

    private BindView.ClickListener clickListener;

    private HashMap viewCache;

    private final ReadWriteProperty dataDelegate;

    /**
     * Holds the one KProperty describing data; getData and setData pass it to the delegate, and
     * afterChange receives it.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{(KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(BindView.class), "data", "getData()Lcom/fenrelia/evvorix/mine/bean/BindBean;"))};

    /**
     * Shows the status button and hides the account value; the label reads go_unbind when bound
     * and go_bind otherwise.
     */
    public final void setStatus(boolean bind) {
        TextView mTextStatus = (TextView) this.findViewCached(R.id.mTextStatus);
        Intrinsics.checkExpressionValueIsNotNull(mTextStatus, "mTextStatus");
        mTextStatus.setVisibility(View.VISIBLE);
        TextView mTextAccountValue = (TextView) this.findViewCached(R.id.mTextAccountValue);
        Intrinsics.checkExpressionValueIsNotNull(mTextAccountValue, "mTextAccountValue");
        mTextAccountValue.setVisibility(View.GONE);
        TextView mTextStatus2;
        if (bind) {
            mTextStatus2 = (TextView) this.findViewCached(R.id.mTextStatus);
            mTextStatus2.setText(R.string.go_unbind);
        } else {
            mTextStatus2 = (TextView) this.findViewCached(R.id.mTextStatus);
            mTextStatus2.setText(R.string.go_bind);
        }

    }

    /**
     * Receives the row's current BindBean when the status button is tapped.
     */
    public interface ClickListener {
        void onClick(BindBean bindBean);
    }

    /**
     * Refreshes the view whenever the bound data changes.
     */
    private static final class DataObservable extends ObservableProperty {
        final Object initialValue;
        final BindView bindView;

        /**
         * oldValue is not used; each change repaints icon, title and status from the new bean
         * alone.
         */
        @Override
        protected void afterChange(KProperty property, Object oldValue, Object newValue) {
            Intrinsics.checkParameterIsNotNull(property, "property");
            BindBean newb = (BindBean) newValue;
            BindBean oldb = (BindBean) oldValue;
            this.bindView.setIcon(newb.getIconId());
            this.bindView.setTitle(newb.getTitleId());
            // A main account takes the showAccount path and skips the status, second-line and
            // colour updates below. Its accountValue must be set, or throwNpe fires after icon and
            // title have already been applied.
            if (newb.isMain()) {
                String accountValue = newb.getAccountValue();
                if (accountValue == null) {
                    Intrinsics.throwNpe();
                }
                this.bindView.showAccount(newb.getBindAccount(), accountValue);
            } else {
                this.bindView.setStatus(newb.isBind());
                // Bound phone or email rows show the account text on the second line; every other
                // non-main row hides it. For example, a bound phone with value 12345 shows 12345
                // under the title, while the same row unbound hides it.
                if ((Bind.BindAccount.phone == newb.getBindAccount() || Bind.BindAccount.email == newb.getBindAccount()) && newb.isBind()) {
                    TextView secondText = (TextView) this.bindView.findViewCached(R.id.mTextSecond);
                    Intrinsics.checkExpressionValueIsNotNull(secondText, "mTextSecond");
                    secondText.setText((CharSequence) newb.getAccountValue());
                    secondText = (TextView) this.bindView.findViewCached(R.id.mTextSecond);
                    Intrinsics.checkExpressionValueIsNotNull(secondText, "mTextSecond");
                    secondText.setVisibility(View.VISIBLE);
                } else {
                    TextView secondText = (TextView) this.bindView.findViewCached(R.id.mTextSecond);
                    Intrinsics.checkExpressionValueIsNotNull(secondText, "mTextSecond");
                    secondText.setVisibility(View.GONE);
                }

                // This runs after setStatus and the branch above, so for an unbound email with
                // non-empty text it overrides both: the second line is shown again, and the
                // go_bind label becomes to_check_email in color_fc9005. Every other non-main row
                // gets color_757575 on the status text, which also resets the colour left by an
                // earlier email state.
                if (!newb.isBind() && Bind.BindAccount.email.equals(newb.getBindAccount()) && !TextUtils.isEmpty((CharSequence) newb.getAccountValue())) {
                    TextView mTextSecond = (TextView) this.bindView.findViewCached(R.id.mTextSecond);
                    Intrinsics.checkExpressionValueIsNotNull(mTextSecond, "mTextSecond");
                    mTextSecond.setText((CharSequence) newb.getAccountValue());
                    mTextSecond = (TextView) this.bindView.findViewCached(R.id.mTextSecond);
                    Intrinsics.checkExpressionValueIsNotNull(mTextSecond, "mTextSecond");
                    mTextSecond.setVisibility(View.VISIBLE);
                    ((TextView) this.bindView.findViewCached(R.id.mTextStatus)).setText(R.string.to_check_email);
                    mTextSecond = (TextView) this.bindView.findViewCached(R.id.mTextStatus);
                    mTextSecond.setTextColor(this.bindView.getResources().getColor(R.color.color_fc9005));
                } else {
                    ((TextView) this.bindView.findViewCached(R.id.mTextStatus)).setTextColor(this.bindView.getResources().getColor(R.color.color_757575));
                }
            }

        }

        /**
         * value becomes the delegate's starting value; initialValue is kept in a field and not
         * read again in this class.
         */
        DataObservable(Object initialValue, Object value, BindView bindView) {
            super(value);
            this.initialValue = initialValue;
            this.bindView = bindView;
        }
    }
}
