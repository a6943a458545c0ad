/*
 * Static statistics helpers: trackPage and logPageView both report a page start to MobclickAgent,
 * so either can be called. The event and play methods send nothing to the agent and only write a
 * debug log line under the "Analytics" tag. No method reads its Context argument.
 */
package com.fenrelia.evvorix.utils;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

/**
 * Page and play statistics. Pages go to the analytics agent; play events are logged.
 */
public final class AnalyticsUtils {
    private static final String TAG = "Analytics";

    public static void trackPage(Context context, String page) {
        MobclickAgent.onPageStart(page);
    }

    public static void logPageView(Context context, String page) {
        MobclickAgent.onPageStart(page);
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    /**
     * The arguments are joined with string concatenation, so a null argument appears as the text
     * "null" in the line.
     */
    public static void logCategoryPlay(Context context, String programType, String contentId, String name, long startTime) {
        Log.d(TAG, "category play " + programType + " " + contentId + " " + name + " at " + startTime);
    }

    public static void logRecommendPlay(Context context, String contentId, String name, String source, long startTime) {
        Log.d(TAG, "recommend play " + source + " " + contentId + " " + name + " at " + startTime);
    }

    public static void logTopicPlay(Context context, String topicName, String contentId, String name, long startTime) {
        Log.d(TAG, "topic play " + topicName + " " + contentId + " " + name + " at " + startTime);
    }

    /**
     * The duration is wall-clock time since startTime, so startTime must come from
     * System.currentTimeMillis(); a start 10000 ms ago logs "for 10000 ms".
     */
    public static void logPlayDuration(Context context, String contentId, String name, long startTime) {
        Log.d(TAG, "played " + contentId + " " + name + " for " + (System.currentTimeMillis() - startTime) + " ms");
    }

    private AnalyticsUtils() {
    }
}
