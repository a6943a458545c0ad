/*
 * Singleton holding the file-type names used to select posters, and wrapping an avatar URL or a
 * poster list in an RxJava Observable. Each Observable is created from an OnSubscribe, so the
 * selection runs again on every subscription rather than when the method is called. Errors such as
 * a missing avatar or no matching poster reach the subscriber's onError.
 */
package com.fenrelia.evvorix.utils.image;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

import swl.com.requestframe.cyhd.response.PosterList;
import swl.com.requestframe.entity.ShelvePoster;

public final class PosterRepository {

    private static String posterType = "poster";
    private static String specialTopicType = "special_topic";
    private static String bannerType = "banner";
    private static String iconType = "icon";
    private static String backgroundType = "background";

    public static final PosterRepository INSTANCE = new PosterRepository();

    private PosterRepository() {
    }

    public final String getPosterType() { return posterType; }
    public final String getSpecialTopicType() { return specialTopicType; }
    public final String getBannerType() { return bannerType; }
    public final String getIconType() { return iconType; }
    public final String getBackgroundType() { return backgroundType; }

    public final Observable<String> loadAvatar(String avatarUrl) {
        // A null URL throws here at call time, while an empty one only fails once subscribed.
        Intrinsics.checkParameterIsNotNull(avatarUrl, "avatarUrl");
        return Observable.create(new AvatarUrlSubscribe<String>(avatarUrl));
    }

    public final Observable<PosterList> getPosterList(List<? extends PosterList> items, String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        // items may be null; that case becomes an onError at subscription rather than an exception
        // here.
        return Observable.create(new PosterListSubscribe<PosterList>(items, type));
    }

    public final Observable<ShelvePoster> getShelvePosters(List<? extends ShelvePoster> items, String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        return Observable.create(new ShelvePosterSubscribe<ShelvePoster>(items, type));
    }

}
