/*
 * Refreshes the user's coupon list whenever an UpdateCouponInfoEvent arrives on the default
 * EventBus while the presenter is registered between start() and stop(). Each event starts a
 * coupon request bound to the activity's lifecycle. A loading dialog stays visible until the
 * request completes or fails. A response with data passes its coupon list to the view; a failure
 * shows the no-wifi view and a busy toast.
 */
package com.fenrelia.evvorix.presenter;

import android.app.FragmentManager;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.bean.event.UpdateCouponInfoEvent;
import com.fenrelia.evvorix.mvp.contract.coupon.CouponPresenterContract;
import com.fenrelia.evvorix.mvp.contract.coupon.CouponView;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.utils.ToastUtils;
import com.fenrelia.evvorix.view.LoadingDialog;

import javax.inject.Inject;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;

import swl.com.requestframe.memberSystem.response.GetCouponResponse;

public final class UserCouponPresenter implements CouponPresenterContract {

  private final BaseActivity context;
  private final CouponView view;

  @Inject
  public UserCouponPresenter(BaseActivity context,
      CouponView view) {
    this.context = context;
    this.view = view;
    this.view.setPresenter(this);
  }

  @Override
  public void start() {
    EventBus.getDefault().register(this);
  }

  @Override
  public void stop() {
    // Pairs with start(), which registers this presenter with the same default EventBus.
    EventBus.getDefault().unregister(this);
  }

  /**
   * Uses EventBus's default thread mode, so the handler runs on the thread that posted the event.
   */
  @Subscribe
  public final void updateUserAccountInfo(UpdateCouponInfoEvent event) {
    // Each event starts a separate request; overlapping events can leave several requests running
    // at once.
    PortalRepository.Companion.getSharedInstance()
        .getCoupon("1", "")
        .compose((Observable.Transformer) context.bindToLifecycle())
        .subscribe((Subscriber) new Subscriber() {
          public void onCompleted() {
            LoadingDialog.Companion.hidden();
          }

          public void onError(Throwable e) {
            LoadingDialog.Companion.hidden();
            getView().showNoWifi();
            ToastUtils.Companion.showToast(R.string.sys_busy_failed);
          }

          @Override
          public void onNext(Object t) {
            handleCouponResponse((GetCouponResponse) t);
          }

          public void onStart() {
            // onStart runs before the request is subscribed, so the dialog is already visible when
            // the request goes out.
            FragmentManager fragmentManager = getContext().getFragmentManager();
            LoadingDialog.Companion.show(fragmentManager);
          }

          // A null getData() shows the empty state.
          public void handleCouponResponse(GetCouponResponse response) {
            if(response.getData() != null) {
              view.showCoupons(response.getData().getCouponList());
            } else {
              view.showNoWifi();
            }
          }
        });
  }

  public final BaseActivity getContext() {
    return this.context;
  }

  public final CouponView getView() {
    return this.view;
  }
}
