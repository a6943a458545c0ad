/*
 * Loads the user's coupons and hands the list to the view. start() calls loadCoupons(), which
 * requests coupons from PortalRepository with fixed arguments, binds the request to the activity
 * lifecycle and routes each response through handleResponse(). Errors only trigger showError().
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.mvp.contract.CouponContract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import javax.inject.Inject;

import rx.Subscriber;

import swl.com.requestframe.memberSystem.response.GetCouponResponse;

public final class CouponPresenter implements CouponContract.Presenter {

    @NotNull
    private final BaseActivity context;
    @NotNull
    private final CouponContract.View view;


    @Inject
    public CouponPresenter(@NotNull BaseActivity context, @NotNull CouponContract.View view) {
        this.context = context;
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * The arguments passed to getCoupon are fixed literals, so the call takes no input from the
     * view or the user.
     */
    private final void loadCoupons() {
        PortalRepository
                .Companion.getInstance()
                .getCoupon("2", "")
                .compose(this.context.bindToLifecycle())
                .subscribe(new Subscriber() {
                    // A null response or a null data entity is dropped without notice: the view
                    // gets neither coupons nor an error.
                    public void handleResponse(@Nullable GetCouponResponse response) {
                        GetCouponResponse.DataEntity data;
                        if (response != null) {
                            data = response.getData();
                            if (data != null) {
                                CouponPresenter.this.getView().showCoupons(data.getCouponList());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        CouponPresenter.this.getView().showError();
                    }

                    @Override
                    public void onNext(Object response) {
                        // The Subscriber is raw, so the emitted item arrives as Object and is cast
                        // here before handling.
                        this.handleResponse((GetCouponResponse) response);
                    }

                    @Override
                    public void onStart() {}
                });
    }

    @Override
    public void start() {
        this.loadCoupons();
    }

    @Override
    public void stop() {}

    @NotNull
    public final CouponContract.View getView() {
        return this.view;
    }
}
