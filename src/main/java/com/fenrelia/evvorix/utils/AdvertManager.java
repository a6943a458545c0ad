/*
 * Keeps the shared lists of home-page and pause-popup picture adverts and the advert type keys,
 * fetches the advert configuration from the server and preloads the advert images. requestAdvert
 * sends a request that describes the device and app, then delivers the response on the main thread
 * to an AdvertSubscriber. That subscriber clears and refills the two static lists and the stored
 * booting advert, then calls back into preloadImages. Every caller shares the same lists through
 * INSTANCE.
 */
package com.fenrelia.evvorix.utils;

import android.content.Context;
import android.os.Build;

import com.orhanobut.logger.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.bean.AdvertData;
import com.fenrelia.evvorix.remote.EvvorixRepository;

import java.util.ArrayList;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import swl.com.requestframe.cyhd.api.CyService;
import swl.com.requestframe.device.AppInfo;
import swl.com.requestframe.cyhd.bean.AdvertBean;

public final class AdvertManager {
    private static String pausePopupType = "pause_popup";
    private static String bootingType = "apk_booting";
    private static String homePageType = "apk_home_page";
    private static String bootingTimeKey = "apk_booting_time";
    private static String bootingUrlKey = "apk_booting_url";
    private static String pictureType = "picture";
    private static final String videoType = "video";
    public static final AdvertManager INSTANCE;


    static {
        pausePopupType = "pause_popup";
        bootingType = "apk_booting";
        homePageType = "apk_home_page";
        bootingTimeKey = "apk_booting_time";
        bootingUrlKey = "apk_booting_url";
        pictureType = "picture";
        // The empty constructor touches no fields, so creating INSTANCE before the two lists are
        // assigned below is harmless.
        INSTANCE = new AdvertManager();
        pausePopupType = "pause_popup";
        bootingType = "apk_booting";
        homePageType = "apk_home_page";
        bootingTimeKey = "apk_booting_time";
        bootingUrlKey = "apk_booting_url";
        pictureType = "picture";
        pauseAds = new ArrayList<>();
        homeAds = new ArrayList<>();
    }

    private AdvertManager() {
    }

    public final String getPausePopupType() {
        return pausePopupType;
    }

    /**
     * The context is cast to BaseActivity, so passing any other Context throws ClassCastException.
     * bindToLifecycle stops delivery once that activity's lifecycle ends, so the subscriber never
     * updates state for a dead screen. The language comes from the default locale, for example
     * "pt" on a Portuguese device, and the version code is sent as a string.
     */
    public final void requestAdvert(Context context) {
        CyService service = EvvorixRepository.settings.getRepository().getOtherModelApi();
        String version = Build.VERSION.RELEASE;
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String appVersionCode = String.valueOf(AppInfo.getVersionCode());
        service.getAdvert(new AdvertBean("android", version, "1.0",
                "eslqxb", language, "jpg/png/bmp", "mp4/rmvb/flv", "com.mobile.brasiltvmobile", appVersionCode))
                .compose((Observable.Transformer) ((BaseActivity) context).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Subscriber) new AdvertSubscriber(context));
    }

    public final String getBootingType() {
        return bootingType;
    }

    /**
     * Only the first entry of each list is warmed into Glide's cache. SOURCE keeps the original
     * downloaded bytes, so later loads of the same url at any size can skip the network.
     */
    public final void preloadImages(Context context) {
        if (!homeAds.isEmpty()) {
            Logger.d("加载一次首页广告图片", new Object[0]);
            Glide.with(context)
                    .load(homeAds.get(0).getUrl())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .preload();
        }
        if (!pauseAds.isEmpty()) {
            Logger.d("加载一次暂停广告图片", new Object[0]);
            Glide.with(context)
                    .load(pauseAds.get(0).getUrl())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .preload();
        }
        boolean bootingAdvertBtnVisible;
        // This preload runs only when the stored booting url is non-empty. AdvertSubscriber
        // resets it to "" before every parse, so a response with no booting picture skips this step.
        if (App.Companion.getInstance().getPref().getBootingUrl().length() > 0) {
            bootingAdvertBtnVisible = true;
        } else {
            bootingAdvertBtnVisible = false;
        }
        if (bootingAdvertBtnVisible) {
            Logger.d("加载一次启动页图片", new Object[0]);
            Glide.with(context)
                    .load(App.Companion.getInstance().getPref().getBootingUrl())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .preload();
        }
    }

    public final String getHomePageType() {
        return homePageType;
    }

    public final String getBootingTimeKey() {
        return bootingTimeKey;
    }

    public final String getBootingUrlKey() {
        return bootingUrlKey;
    }

    public final String getPictureType() {
        return pictureType;
    }

    public final ArrayList<AdvertData> getPauseAds() {
        return pauseAds;
    }

    public final ArrayList<AdvertData> getHomeAds() {
        return homeAds;
    }

    /**
     * The getters hand out these mutable lists directly, and AdvertSubscriber clears and appends
     * through them in place.
     */
    private static ArrayList<AdvertData> pauseAds;
    private static ArrayList<AdvertData> homeAds;

}
