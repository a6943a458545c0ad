/*
 * Turns the advert response into app state. It first clears both AdvertManager lists and the
 * stored booting url, time and action. It then walks each ad position and keeps only picture ads
 * whose url is non-empty. Home-page and pause-popup positions append AdvertData entries to their
 * lists. A booting position writes its fields into preferences, so when several qualify the last
 * one wins. It ends by asking AdvertManager to preload the images. An error is only logged and
 * leaves the previous state untouched.
 */
package com.fenrelia.evvorix.utils;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.bean.AdvertData;

import java.util.List;

import rx.Subscriber;

import swl.com.requestframe.cyhd.response.AdInfo;
import swl.com.requestframe.cyhd.response.AdvertPosition;
import swl.com.requestframe.cyhd.response.AdvertResult;

/**
 * Raw Subscriber, so onNext receives Object and relies on the cast to AdvertResult.
 */
public final class AdvertSubscriber extends Subscriber {
    final Context context;


    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // A null throwable logs the text "null" instead of throwing.
        Logger.i(new StringBuilder().append("check Advert Error：").append(e != null ? e.toString() : null).toString());
    }

    @Override
    public void onNext(Object item) {
        // Any item that is not an AdvertResult fails here with ClassCastException, which reaches
        // onError.
        handleAdvertResult((AdvertResult) item);
    }

    public void handleAdvertResult(AdvertResult advertResult) {
        boolean hasUrl;
        Logger.i(new StringBuilder().append("Advert: ").append(advertResult).toString());
        // State is reset before parsing, so a position missing from the response leaves its list
        // or booting prefs empty. A null result or a null position list ends with everything
        // cleared.
        AdvertManager.INSTANCE.getPauseAds().clear();
        AdvertManager.INSTANCE.getHomeAds().clear();
        App.Companion.getInstance().getPref().setBootingUrl("");
        App.Companion.getInstance().getPref().setBootingTime("");
        App.Companion.getInstance().getPref().setBootingAction("");
        if (advertResult != null) {
            List ad_positions = advertResult.getAd_positions();
            if (ad_positions != null) {

                // The three type checks are separate ifs, but the type strings differ, so each
                // position feeds at most one branch.
                for (AdvertPosition position : (Iterable<AdvertPosition>) ad_positions) {
                    if (AdvertManager.INSTANCE.getHomePageType().equals(position.getAd_type())) {
                        List ads = position.getAds();
                        if (ads != null) {
                            for (AdInfo info : (Iterable<AdInfo>) ads) {
                                if (AdvertManager.INSTANCE.getPictureType().equals(info.getMedia_type())) {
                                    String action;
                                    CharSequence url = info.getUrl();

                                    boolean hasUrl2;
                                    // The flag is true when the url is missing, so !hasUrl2 means
                                    // "has a url".
                                    if (url == null || url.length() == 0) {
                                        hasUrl2 = true;
                                    } else {
                                        hasUrl2 = false;
                                    }
                                    if (!hasUrl2) {
                                        // The action is kept only when action_type is "1". For
                                        // example, action_type "2" with action "x" is stored as
                                        // "".
                                        if ("1".equals(info.getAction_type())) {
                                            action = info.getAction();
                                        } else {
                                            action = "";
                                        }
                                        // The update_time comes from the position, so every ad in
                                        // one position shares the same value.
                                        AdvertManager.INSTANCE.getHomeAds().add(new AdvertData(info.getUrl(), action, position.getUpdate_time()));
                                    }
                                }
                            }
                        }
                    }

                    if (AdvertManager.INSTANCE.getPausePopupType().equals(position.getAd_type())) {
                        List ads2 = position.getAds();
                        if (ads2 != null) {

                            for (AdInfo info : (Iterable<AdInfo>) ads2) {
                                if (AdvertManager.INSTANCE.getPictureType().equals(info.getMedia_type())) {
                                    String action;
                                    CharSequence url = info.getUrl();
                                    if (url == null || url.length() == 0) {
                                        hasUrl = true;
                                    } else {
                                        hasUrl = false;
                                    }
                                    if (!hasUrl) {
                                        if ("1".equals(info.getAction_type())) {
                                            action = info.getAction();
                                        } else {
                                            action = "";
                                        }
                                        AdvertManager.INSTANCE.getPauseAds().add(new AdvertData(info.getUrl(), action, position.getUpdate_time()));
                                    }
                                }
                            }
                        }
                    }
                    if (AdvertManager.INSTANCE.getBootingType().equals(position.getAd_type())) {
                        List<AdInfo> ads = position.getAds();
                        if (ads != null) {

                            // Each qualifying booting picture overwrites the three prefs, so only
                            // the last one in the list survives.
                            for (AdInfo info : ads) {
                                if (AdvertManager.INSTANCE.getPictureType().equals(info.getMedia_type())) {
                                    CharSequence url = info.getUrl();
                                    if (!(url == null || url.length() == 0)) {
                                        hasUrl = false;
                                    } else {
                                        hasUrl = true;
                                    }
                                    if (!hasUrl) {
                                        PreferenceStore pref = App.Companion.getInstance().getPref();
                                        String bootingUrl = info.getUrl();
                                        pref.setBootingUrl(bootingUrl);
                                        App.Companion.getInstance().getPref().setBootingTime(position.getUpdate_time());
                                        String action = "1".equals(info.getAction_type()) ?
                                                info.getAction() : "";
                                        App.Companion.getInstance().getPref().setBootingAction(action);
                                        Logger.i("获取到启动页广告: " + info.getUrl());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Logger.i("获取到暂停广告: " + AdvertManager.INSTANCE.getPauseAds().size() + " 条");
        Logger.i("获取到首页广告: " + AdvertManager.INSTANCE.getHomeAds().size() + " 条");
        // Runs even when nothing was parsed. preloadImages skips empty lists and a blank booting
        // url.
        AdvertManager.INSTANCE.preloadImages(this.context);

    }

    /**
     * Package-private; AdvertManager.requestAdvert creates one per request with the calling
     * activity.
     */
    AdvertSubscriber(Context context) {
        this.context = context;
    }
}
