/*
 * Feeds AdvertSubscriber one AdvertResult that holds the same four ads under apk_home_page,
 * pause_popup and apk_booting. It then checks AdvertManager's home and pause lists and the booting
 * fields of the app's PreferenceStore.
 */
package com.fenrelia.evvorix.utils;

import static org.junit.Assert.assertEquals;

import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.bean.AdvertData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import swl.com.requestframe.cyhd.response.AdInfo;
import swl.com.requestframe.cyhd.response.AdvertPosition;
import swl.com.requestframe.cyhd.response.AdvertResult;

/** The advert config keeps only pictures with a URL, and a click action only for action_type "1". */
@RunWith(RobolectricTestRunner.class)
public class AdvertSubscriberTest {
    private static final String TIME = "2099-01-01 00:00:00";

    /**
     * Every position gets the same four ads: a video, a picture with an empty URL, and two
     * pictures with action types "0" and "1".
     */
    private static AdvertPosition position(String type) {
        return new AdvertPosition(type, "4", "1", TIME, Arrays.asList(
                new AdInfo("1", "video", "http://ads/v.mp4", "1", "http://go/v"),
                new AdInfo("2", "picture", "", "1", "http://go/empty"),
                new AdInfo("3", "picture", "http://ads/a.png", "0", "http://go/a"),
                new AdInfo("4", "picture", "http://ads/b.png", "1", "http://go/b")));
    }

    @Test
    public void keepsPicturesWithAUrlAndTheActionOnlyForActionTypeOne() {
        new AdvertSubscriber(RuntimeEnvironment.getApplication()).handleAdvertResult(new AdvertResult("1", Arrays.asList(
                position("apk_home_page"), position("pause_popup"), position("apk_booting"))));

        // The action-type "0" picture keeps its URL but gets an empty action.
        AdvertData a = new AdvertData("http://ads/a.png", "", TIME);
        AdvertData b = new AdvertData("http://ads/b.png", "http://go/b", TIME);
        // The video and the empty-URL picture are dropped, and the order of the rest is kept.
        assertEquals(Arrays.asList(a, b), AdvertManager.INSTANCE.getHomeAds());
        assertEquals(Arrays.asList(a, b), AdvertManager.INSTANCE.getPauseAds());
        PreferenceStore pref = App.Companion.getInstance().getPref();
        // Booting stores b's URL and action, not a's, even though both pictures pass the filter.
        assertEquals("http://ads/b.png", pref.getBootingUrl());
        assertEquals("http://go/b", pref.getBootingAction());
        assertEquals(TIME, pref.getBootingTime());
    }
}
