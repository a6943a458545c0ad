/*
 * Modal reminder for a reserved live program. The cancel button, the back key and the submit
 * button all run dealLiveOrderData, which closes the dialog, deletes the stored reservation by
 * program code and start time, and posts a "live_order" broadcast event. Submit then also opens
 * MainAty on that channel, with the time-coming flag set and the last played channel saved.
 * Touching outside the dialog does nothing, so one of these three paths is the only way to close
 * it.
 */
package com.fenrelia.evvorix.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.MainAty;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.bean.event.BroadCastEvent;
import com.fenrelia.evvorix.constants.AppConstants;
import com.fenrelia.evvorix.db.VodDao;
import com.zhy.autolayout.utils.AutoUtils;

import org.greenrobot.eventbus.EventBus;

public final class LiveOrderDialog extends Dialog implements View.OnClickListener {

    private final String programCode;

    private final String startTime;

    /**
     * programCode and startTime together identify the reservation to delete; a null dialogContent
     * keeps the layout's own text.
     */
    public LiveOrderDialog(Context mContext, String dialogContent,String programCode,String startTime) {
        super(mContext, R.style.OptionDialog);

        this.programCode = programCode;
        this.startTime = startTime;

        this.setContentView(R.layout.dialog_option);

        // 设置window属性
        final Window window = getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        if (attributes != null){
            attributes.gravity = Gravity.CENTER;
            // The width is 500 design units scaled by AutoUtils; the window stays centered.
            attributes.width = AutoUtils.getPercentWidthSize(500);
            window.setAttributes(attributes);
        }

        TextView dialog_title = (TextView) findViewById(R.id.dialog_title);
        TextView dialog_content = (TextView) findViewById(R.id.dialog_content);

        EvvorixButton dialog_cancel = (EvvorixButton) findViewById(R.id.dialog_cancel);
        EvvorixButton dialog_submit = (EvvorixButton) findViewById(R.id.dialog_submit);

        dialog_title.setText(R.string.live_order_alarm_title);
        if (dialogContent != null){
            dialog_content.setText(dialogContent);
        }
        dialog_cancel.setText(R.string.live_order_alarm_cancel);
        dialog_submit.setText(R.string.live_order_alarm_summit);

        dialog_cancel.setOnClickListener(this);
        dialog_submit.setOnClickListener(this);

        // Outside taps are blocked so the reservation is always cleared through dealLiveOrderData.
        setCanceledOnTouchOutside(false);
    }


    @Override
    public void onBackPressed() {
        // Back is routed here instead of to the default cancel, so the reservation is removed in
        // that case too.
        dealLiveOrderData();
    }

    private void dealLiveOrderData(){

        dismiss();

        // The application context is used for the database because the dialog is dismissed first.
        VodDao vodDao = new VodDao(getContext().getApplicationContext());
        vodDao.deleteLiveOrderByCodeAndTime(programCode, startTime);

        // Listeners use this event to learn that the reservation list changed.
        EventBus.getDefault().post(new BroadCastEvent("live_order"));
    }

    private void startLivePlay(String code){

        Intent intent = new Intent(getContext(),MainAty.class);
        // MainAty reads the channel code and the time-coming flag from these extras.
        intent.putExtra(AppConstants.StartPageKeys.INSTANCE.getLiveLastPlayChannelKey(),code);
        intent.putExtra(AppConstants.StartPageKeys.INSTANCE.getTimeComingKey(),true);
        // The channel is also saved as the last played one before MainAty starts.
        App.Companion.getInstance().getPref().setLastPlayChannel(code);
        getContext().startActivity(intent);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_cancel:
                dealLiveOrderData();
                break;
            case R.id.dialog_submit:
                //播放节目跳转
                dealLiveOrderData();
                startLivePlay(programCode);
                break;
        }
    }
}
