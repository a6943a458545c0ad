/*
 * Sets and cancels RTC_WAKEUP alarms that fire a "live_alarm_reminder" broadcast for a booked live
 * programme. scheduleAlarm puts channel and programme details into the intent and sets the alarm
 * at the start time. cancelAlarm cancels a pending broadcast with the same action. INSTANCE is the
 * only instance, and no state is kept between calls.
 */
package com.fenrelia.evvorix.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.fenrelia.evvorix.db.LiveOrder;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class LiveAlarmScheduler {
    public static final LiveAlarmScheduler INSTANCE = new LiveAlarmScheduler();

    private LiveAlarmScheduler() {
    }

    /**
     * A PendingIntent matches on action and request code, so only an alarm whose request code
     * equals channelIndex is cancelled.
     */
    public void cancelAlarm(Context context, AlarmManager aManager, int channelIndex) {
        PendingIntent pIntent = PendingIntent.getBroadcast(context, channelIndex,
                new Intent("live_alarm_reminder"), PendingIntent.FLAG_UPDATE_CURRENT);
        aManager.cancel(pIntent);
    }

    public void scheduleAlarm(Context context, AlarmManager aManager,
                              LiveOrder liveOrder) {
        Intent alarmIntent = new Intent("live_alarm_reminder");
        alarmIntent.putExtra("live_alarm_channel_name", liveOrder.getChannelName());
        alarmIntent.putExtra("live_alarm_advance_name", liveOrder.getProgramName());

        // A null programme name, channel code or start time throws NullPointerException before any
        // alarm is set.
        String programName = liveOrder.getProgramName();
        if (programName == null) {
            throw new NullPointerException();
        }
        NavigationUtils.consume(this, "advance name:" + programName);
        alarmIntent.putExtra("live_alarm_start_time", liveOrder.getStartTime());
        alarmIntent.putExtra("live_alarm_program_time", liveOrder.getChannelCode());
        String channelCode = liveOrder.getChannelCode();
        if (channelCode == null) {
            throw new NullPointerException();
        }
        String startTime = liveOrder.getStartTime();
        if (startTime == null) {
            throw new NullPointerException();
        }
        // FLAG_UPDATE_CURRENT and a request code hashed from channel code plus start time work
        // together: booking the same programme again updates the extras of its one alarm instead
        // of adding another.
        PendingIntent pIntent = PendingIntent.getBroadcast(context, (channelCode + startTime).hashCode(),
                alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The start time is parsed as yyyyMMddHHmmss in the default time zone. If parsing fails,
        // beforeTime keeps the current time, and an alarm set in the past fires at once.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar beforeTime = Calendar.getInstance();
        try {
            beforeTime.setTime(dateFormat.parse(liveOrder.getStartTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NavigationUtils.consume(this, "beforeTime:" + beforeTime.getTimeInMillis() + "  curTime:" + System.currentTimeMillis());
        aManager.set(AlarmManager.RTC_WAKEUP, beforeTime.getTimeInMillis(), pIntent);
    }
}
