/*
 * Loads the user's coupon list for the view's package code and shows it whenever an
 * UpdateCouponInfoEvent is posted on the default EventBus. start() registers the presenter and
 * stop() unregisters it, so events reach it only between those calls. Each event starts a
 * repository fetch tied to the activity lifecycle and shows a loading dialog while it runs. On
 * success the view gets the converted coupon items and a count of entries flagged "1"; a failure
 * or missing data shows the no-network state.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.adapter.CouponAdapter;
import com.fenrelia.evvorix.bean.event.UpdateCouponInfoEvent;
import com.fenrelia.evvorix.mvp.contract.CouponContract;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.utils.ToastUtils;
import com.fenrelia.evvorix.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscriber;

import swl.com.requestframe.memberSystem.response.GetCouponResponse;

public final class CouponPresenter2 implements CouponContract.Presenter {
    private final BaseActivity context;
    private final CouponContract.UsableCouponView view;

    @Inject
    public CouponPresenter2(BaseActivity context, CouponContract.UsableCouponView view) {
        this.context = context;
        this.view = view;

        // The view is linked to this presenter at construction, before start() registers for
        // events.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        EventBus.getDefault().register(this);
    }

    /**
     * Counts entries whose flag equals "1"; for example, flags "1", "0", "1" give 2. A null flag
     * never matches because the constant is the receiver, and an empty list gives 0.
     */
    public void updateCouponCount(ArrayList<GetCouponResponse.DataEntity.CouponListEntity> datas) {
        int count = 0;

        for (GetCouponResponse.DataEntity.CouponListEntity data : datas) {
            if ("1".equals(data.getFlag())) {
                count++;
            }
        }

        view.setCanUseNum(count);
    }

    @Override
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    public final BaseActivity getContext() {
        return context;
    }

    public final CouponContract.UsableCouponView getView() {
        return view;
    }

    @Subscribe
    public final void updateUserAccountInfo(final UpdateCouponInfoEvent event) {
        // The "1" argument is passed to getCoupons unchanged; bindToLifecycle ends the request
        // together with the activity.
        PortalRepository.Companion.getInstance().getCoupons("1", view.getPackageCode())
                .compose(context.<GetCouponResponse>bindToLifecycle())
                .subscribe(new Subscriber<GetCouponResponse>() {
                    @Override
                    public void onStart() {
                        LoadingDialog.Companion.show(context.getFragmentManager());
                    }

                    @Override
                    public void onCompleted() {
                        LoadingDialog.Companion.hidden();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog opened in onStart is closed on both the error and the
                        // completion paths.
                        LoadingDialog.Companion.hidden();
                        view.showNoWifi();
                        NavigationUtils.consume(this, e.getLocalizedMessage());
                        ToastUtils.Companion.show(R.string.sys_busy_failed);
                    }

                    @Override
                    public void onNext(GetCouponResponse response) {
                        if (response.getData() != null) {
                            view.showCoupons(CouponAdapter.CouponItem.Companion.toCouponItems(response.getData().getCouponList()));
                            updateCouponCount(response.getData().getCouponList());
                        } else {
                            view.showNoWifi();
                        }
                    }
                });

    }
}
