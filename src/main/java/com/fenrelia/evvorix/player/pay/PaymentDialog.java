/*
 * Dialog for choosing how to pay for one program's package. onCreate builds the layout once, sizes
 * it and shows the Celcom or non-Celcom button block by the user's ISO code. showForProgram then
 * displays it, stores the activity and program, wires each payment row and fills in the price
 * line. Cancelling by any route unsubscribes a held subscription.
 */
package com.fenrelia.evvorix.player.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.bean.MemberInfo;
import com.fenrelia.evvorix.utils.ToastUtils;
import com.fenrelia.evvorix.view.EvvorixButton;
import com.fenrelia.evvorix.view.dialog.BaseDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import rx.Subscription;

import swl.com.requestframe.entity.ItemAssetSimpleProgram;

/**
 * 支付方式选择
 *
 */
public final class PaymentDialog extends BaseDialog {

    /**
     * Subscription ended by the cancel listener when non-null and exposed through getSubscription.
     */
    private Subscription subscription;
    private BaseActivity activity;
    private ItemAssetSimpleProgram program;

    public PaymentDialog(Context context) {
        super(context);
    }

    public final Subscription getSubscription(){
        return subscription;
    }

    @SuppressLint("StringFormatMatches")
    public final void showForProgram(Activity activity, ItemAssetSimpleProgram data) {
        // show() comes first because Android runs onCreate on the first show, so the views looked
        // up below exist only after it.
        super.show();
        // The cast requires a BaseActivity; any other Activity throws ClassCastException here.
        this.activity = (BaseActivity)activity;
        this.program=data;
        // A null package code shows the error toast and returns with the dialog still open,
        // leaving the payment rows without the listeners set below.
        if (data.getPackageCode()==null){
            ToastUtils.Companion.show(R.string.pay_error);
            return;
        }
        ((AutoLinearLayout) findViewById(R.id.mButtonAli)).setOnClickListener(AliClickListener.INSTANCE);
        ((AutoLinearLayout) findViewById(R.id.mButtonPaypal)).setOnClickListener(PaypalClickListener.INSTANCE);
        ((AutoLinearLayout) findViewById(R.id.mButtonCard)).setOnClickListener(CardClickListener.INSTANCE);
        ((AutoLinearLayout) findViewById(R.id.mButtonCelcom)).setOnClickListener($ -> cancel());
        ((AutoLinearLayout) findViewById(R.id.mButtonBoost)).setOnClickListener($ -> cancel());
        ((AutoLinearLayout) findViewById(R.id.mButtonAli2)).setOnClickListener(Ali2ClickListener.INSTANCE);
        ((AutoLinearLayout) findViewById(R.id.mButtonPaypal2)).setOnClickListener(Paypal2ClickListener.INSTANCE);
        ((AutoLinearLayout) findViewById(R.id.mButtonCard2)).setOnClickListener(Card2ClickListener.INSTANCE);
        ((AutoLinearLayout) findViewById(R.id.mButtonWebCash)).setOnClickListener(WebCashClickListener.INSTANCE);
        TextView mTextPayInfo= (TextView) findViewById(R.id.mTextPayInfo);
        // The pay_for_buy_this_video format gets the price and the currency symbol as its two
        // arguments; the SuppressLint above silences lint's format-argument check for it.
        mTextPayInfo.setText(App.Companion.getInstance().getString(R.string.pay_for_buy_this_video, data.getPackagePrice(),data.getCurrencySymbol()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_celcom);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = AutoUtils.getPercentWidthSize(600);
        getWindow().setAttributes(lp);

        // Only the ISO code "MY" shows hasCelcomLayout; any other code, null included, shows
        // noCelcomLayout, because equals is called on the constant.
        if ("MY".equals(MemberInfo.INSTANCE.getUserInfo().getIsoCode())) {
            ((AutoLinearLayout) findViewById(R.id.hasCelcomLayout)).setVisibility(View.VISIBLE);
            ((AutoLinearLayout) findViewById(R.id.noCelcomLayout)).setVisibility(View.GONE);
        } else {
            ((AutoLinearLayout) findViewById(R.id.hasCelcomLayout)).setVisibility(View.GONE);
            ((AutoLinearLayout) findViewById(R.id.noCelcomLayout)).setVisibility(View.VISIBLE);
        }

        ((EvvorixButton) findViewById(R.id.mButtonCancel)).setOnClickListener($ -> cancel());
        setOnCancelListener(dialog -> {
            if(subscription!=null){
                subscription.unsubscribe();
            }
        });
    }

}
