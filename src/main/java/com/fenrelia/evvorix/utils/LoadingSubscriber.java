/*
 * Base subscriber that shows a LoadingDialog while a request runs. onStart shows it through the
 * activity's fragment manager, and both onCompleted and onErrorCode hide it; onErrorCode also
 * shows msg as a localized toast. Each item goes to the subclass's onSuccess.
 */
package com.fenrelia.evvorix.utils;

import android.app.Activity;

import com.fenrelia.evvorix.view.LoadingDialog;

import javax.annotation.Nonnull;

import swl.com.requestframe.subscriber.ErrorSubscriber;

public abstract class LoadingSubscriber<T> extends ErrorSubscriber<T> {
    private Activity activity;

    public LoadingSubscriber(Activity activity) {
        this.activity = activity;
    }


    public abstract void onSuccess(@Nonnull T t);

    @Override
    public void onErrorCode(String msg) {
        LoadingDialog.Companion.hidden();
        CommonUtils.showLocalizedToast(activity, msg);
    }

    @Override
    public void onCompleted() {
        LoadingDialog.Companion.hidden();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onStart() {
        LoadingDialog.Companion.show(activity.getFragmentManager());
    }
}
