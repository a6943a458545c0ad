/*
 * OnSubscribe that emits a single avatar URL and completes. For a null or empty URL it signals an
 * error and emits nothing.
 */
package com.fenrelia.evvorix.utils.image;

import android.text.TextUtils;

import rx.Observable;
import rx.Subscriber;

final class AvatarUrlSubscribe<T> implements Observable.OnSubscribe<T> {
    final String avatarUrl;

    AvatarUrlSubscribe(String url) {
        this.avatarUrl = url;
    }

    public final void emit(Subscriber<? super String> sub) {
        if (TextUtils.isEmpty(avatarUrl)) {
            sub.onError(new Exception("头像不存在"));
            return;
        }
        sub.onNext(avatarUrl);
        sub.onCompleted();
    }

    @Override
    public final void call(Subscriber tmp) {
        // The raw subscriber is cast to a String subscriber, so T must be String in use, as it is
        // in PosterRepository.
        this.emit((Subscriber<? super String>) tmp);
    }
}
