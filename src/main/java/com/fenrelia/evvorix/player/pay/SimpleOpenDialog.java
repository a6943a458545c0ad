/*
 * Notice dialog for paid content: showNotice displays it with the program's order message and a
 * price title. Its pay button hands the same activity and program to a new PaymentDialog, then
 * cancels itself. showNotice must run before the pay button is pressed, since the button reads the
 * stored program.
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
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.view.EvvorixButton;
import com.fenrelia.evvorix.view.dialog.BaseDialog;
import com.zhy.autolayout.utils.AutoUtils;

import swl.com.requestframe.entity.ItemAssetSimpleProgram;

public final class SimpleOpenDialog extends BaseDialog {

    private Activity activity;
    private ItemAssetSimpleProgram program;

    public SimpleOpenDialog(Context context) {
        super(context);
    }

    public final ItemAssetSimpleProgram getProgram(){
        return program;
    }

    @SuppressLint("StringFormatMatches")
    public final void showNotice(Activity activity, ItemAssetSimpleProgram data, boolean isCache) {
        // Showing first runs onCreate on first use, which sets the layout that the lookups below
        // need.
        super.show();
        this.activity=activity;
        this.program=data;
        TextView mTextNotify = (TextView) findViewById(R.id.mTextNotify);
        NavigationUtils.setTextOrDefault(mTextNotify,data.getOrderAdEN(),data.getOrderAdZH());
        // Whatever setTextOrDefault leaves, an empty result hides the view entirely with GONE.
        if (mTextNotify.getText().toString().length()==0){
            mTextNotify.setVisibility(View.GONE);
        }
        TextView mTextTitle = (TextView) findViewById(R.id.mTextTitle);
        // A cache purchase gets the pay_for_cache line; watching gets the money_notify text
        // followed by pay_for_watch_1, and both are formatted with the price and currency symbol.
        if (isCache){
            mTextTitle.setText(App.Companion.getInstance().getString(R.string.pay_for_cache, data.getPackagePrice(),data.getCurrencySymbol()));
        }else {
            mTextTitle.setText(NavigationUtils.getStringById(R.string.money_notify)+ App.Companion.getInstance().getString(R.string.pay_for_watch_1, data.getPackagePrice(),data.getCurrencySymbol()));
        }
    }

    public final Activity getActivity(){
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_simple_open);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = AutoUtils.getPercentWidthSize(600);
        getWindow().setAttributes(lp);
        ((EvvorixButton) findViewById(R.id.mButtonCancel)).setOnClickListener($ -> cancel());
        ((EvvorixButton) findViewById(R.id.mButtonPay)).setOnClickListener($ -> {
            // The payment dialog is created from this dialog's context and shown before this one
            // is cancelled.
            PaymentDialog payDialog=new PaymentDialog(getContext());
            payDialog.showForProgram(getActivity(),getProgram());
            cancel();
        });
    }

}
