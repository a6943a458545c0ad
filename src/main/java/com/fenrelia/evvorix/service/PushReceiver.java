package com.fenrelia.evvorix.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.bean.event.GetUmengPushEvent;
import com.fenrelia.evvorix.db.UmengPush;
import com.fenrelia.evvorix.utils.time.DateTimeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's part of a pushed message: the push service hands each message on as one broadcast of
 * ACTION with the message's fields as extras. It is stored with its save time, and
 * GetUmengPushEvent tells the message centre and the mine tab to read their lists again.
 */
public final class PushReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.fenrelia.evvorix.PUSH_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        UmengPush push = new UmengPush();
        push.setMsgId(intent.getStringExtra("msgId"));
        push.setTittle(intent.getStringExtra("title"));
        push.setText(intent.getStringExtra("text"));
        push.setUrlString(intent.getStringExtra("url"));
        // 0, 5, 7: a message page; 2: play; 3: a live channel; 4: the display page; 6: VIP; 8: a column.
        push.setType(intent.getIntExtra("type", 0));
        push.setContentID(intent.getStringExtra("contentId"));
        push.setContentType(intent.getStringExtra("contentType"));
        push.setProgramType(intent.getStringExtra("programType"));
        push.setChannelNumber(intent.getStringExtra("channelNumber"));
        push.setColumnId(intent.getStringExtra("columnId"));
        push.setSpecialFlag(intent.getStringExtra("specialFlag"));
        push.setName(intent.getStringExtra("name"));
        push.setAlias(intent.getStringExtra("alias"));
        push.setSaveTime(DateTimeUtils.getCurTimess());
        App.Companion.getInstance().vodDao.saveUmengPush(push);
        EventBus.getDefault().post(new GetUmengPushEvent());
    }
}
