/*
 * Drives the account screen: it fills the view with the nickname, VIP or SVIP time, account badge
 * and avatar from MemberInfo, and sets up two package tabs. Coupons, member info and orders are
 * fetched through PortalRepository, and each request is bound to the activity lifecycle. While
 * registered on EventBus, it reacts to three posted events. ActiveSuccessEvent reruns start,
 * UpdateCouponInfoEvent reloads coupons, and a CurrentPackage refreshes member info before
 * creating and confirming an order. start registers the presenter and stop unregisters it, so
 * events reach it only between the two calls.
 */
package com.fenrelia.evvorix.presenter;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.adapter.TabPagerAdapter;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.constants.AppConstants;
import com.fenrelia.evvorix.bean.CurrentPackage;
import com.fenrelia.evvorix.bean.MemberInfo;
import com.fenrelia.evvorix.bean.event.ActiveSuccessEvent;
import com.fenrelia.evvorix.bean.event.UpdateCouponInfoEvent;
import com.fenrelia.evvorix.fragment.TvPackageFragment;
import com.fenrelia.evvorix.fragment.VipFragment;
import com.fenrelia.evvorix.mvp.contract.MineContract;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.utils.LoadingSubscriber;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

import swl.com.requestframe.entity.orderResponse.OnlineOrderData;
import swl.com.requestframe.memberSystem.response.GetCouponResponse;
import swl.com.requestframe.memberSystem.response.MemberInfoResponse;

public final class MinePresenter implements MineContract.Presenter {
    private final BaseActivity activity;
    private final MineContract.View view;
    /**
     * Holds the last coupon list received. It is null until the first coupon response arrives with
     * non-null data.
     */
    private ArrayList<GetCouponResponse.DataEntity.CouponListEntity> coupons;

    /**
     * A null intent, or a missing pay-result extra, defaults to false and does nothing. Only an
     * extra set to true triggers the refresh.
     */
    private final void refreshOnPayExtra(Intent intent) {
        if (intent != null && intent.getBooleanExtra(AppConstants.INSTANCE.getPayResultKey(), false)) {
            refreshMemberInfo();
        }
    }

    /**
     * Re-fetches member info under a loading subscriber, then redraws the time text for the tab
     * the view reports as selected. The coupon event is posted at once rather than after the
     * fetch, so updateUserAccountInfo reloads coupons alongside it while this presenter is
     * registered.
     */
    private final void refreshMemberInfo() {
        PortalRepository.Companion.getInstance().getMemberInfo().compose((Observable.Transformer) this.activity.bindToLifecycle())
                .subscribe(new LoadingSubscriber<MemberInfoResponse>((Activity) this.activity) {
            @Override
            public void onSuccess(MemberInfoResponse response) {
                // The view must also implement MineContract.View2; otherwise this cast throws
                // ClassCastException.
                onTabChanged(((MineContract.View2) getView()).getCurrentIndex());
            }
        });
        EventBus.getDefault().post(new UpdateCouponInfoEvent());
    }

    @Override
    public void start() {
        // The guard is needed because start runs again on ActiveSuccessEvent while the presenter
        // is already registered, and EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The tab order must match onTabChanged: index 0 is the mobile package tab and index 1 the
        // TV package tab. Every call builds fresh fragments.
        ArrayList<TabPagerAdapter.TabItem> list = new ArrayList<>();
        list.add(new TabPagerAdapter.TabItem(NavigationUtils.getStringById(R.string.mobile_package), new VipFragment(), null, 4, null));
        list.add(new TabPagerAdapter.TabItem(NavigationUtils.getStringById(R.string.tv_package), new TvPackageFragment(), null, 4, null));
        this.view.setTabs(list);
        showNickName();
        showVipTime();
        showAccountBadge();
        loadAvatar();
        loadCoupons();
    }

    /**
     * Index 0 shows VIP time and index 1 SVIP time. Any other index leaves the view unchanged.
     */
    public void onTabChanged(int tabIndex) {
        switch (tabIndex) {
            case 0:
                showVipTime();
                return;
            case 1:
                showSvipTime();
                return;
            default:
                return;
        }
    }

    /**
     * On success, it stores the list and shows the total size. A null response or null data keeps
     * the previous coupons and count. Errors are swallowed by ThrowableIgnoreAction, and
     * completion does nothing.
     */
    private final void loadCoupons() {
        PortalRepository.Companion.getInstance().getCoupon("1", "").compose((Observable.Transformer) this.activity.bindToLifecycle())
                .subscribe(new Action1<GetCouponResponse>() {
            @Override
            public void call(GetCouponResponse response) {
                if (response != null) {
                    GetCouponResponse.DataEntity data = response.getData();
                    if (data != null) {
                        setCoupons(data.getCouponList());
                        getView().setCouponCount(data.getTotalSize());
                    }
                }
            }
        }, ThrowableIgnoreAction.INSTANCE, EmptyAction.INSTANCE);
    }

    private final void loadAvatar() {
        this.view.setAvatar(MemberInfo.INSTANCE.getUserInfo().getIconUrl());
    }

    private final void showAccountBadge() {
        Drawable drawable;
        MineContract.View view2;
        // Type 3 shows the SVIP icon and type 4 the VIP icon. Every other type hides the icon and
        // returns before setAccountIcon.
        switch (MemberInfo.INSTANCE.getUserInfo().getAccountType()) {
            case 3:
                view2 = this.view;
                drawable = this.activity.getResources().getDrawable(R.drawable.my_icon_svip);
                break;
            case 4:
                view2 = this.view;
                drawable = this.activity.getResources().getDrawable(R.drawable.my_icon_vip);
                break;
            default:
                this.view.hideAccountIcon();
                return;
        }
        view2.setAccountIcon(drawable);
    }

    private final void showNickName() {
        MineContract.View view2;
        String str;
        // TextUtils.isEmpty is true for both null and "". In that case the name falls back to
        // "evvorix" plus the uid, so uid 1234 gives "evvorix1234".
        if (TextUtils.isEmpty(MemberInfo.INSTANCE.getLastNickName())) {
            view2 = this.view;
            str = "evvorix" + MemberInfo.INSTANCE.getUserInfo().getUid();
        } else {
            view2 = this.view;
            str = MemberInfo.INSTANCE.getLastNickName();
        }
        view2.setNickName(str);
    }

    /**
     * Remaining VIP time wins first. Then expired time shows the overdue text, and otherwise the
     * not-opened reminder. For example, vipTime 0 and overVipTime 5 give vip_over_due with 5.
     */
    private final void showVipTime() {
        int vipTime = MemberInfo.INSTANCE.getUserInfo().getVipTime();
        int overVipTime = MemberInfo.INSTANCE.getUserInfo().getVipExpiredTime();
        // Clears any hint left by showSvipTime when switching back to the first tab.
        this.view.hideVipHint();
        MineContract.View view2;
        String stringById;
        if (vipTime > 0) {
            view2 = this.view;
            stringById = App.Companion.getInstance().getString(R.string.vip_meal_time, Integer.valueOf(vipTime));
        } else {
            view2 = this.view;
            stringById = overVipTime > 0 ? App.Companion.getInstance().getString(R.string.vip_over_due, Integer.valueOf(overVipTime)) : NavigationUtils.getStringById(R.string.vip_no_open_remind);
        }
        view2.setVipTime(stringById);
    }

    /**
     * Active SVIP time is shown first, then expired SVIP time, and only then the VIP state.
     */
    private final void showSvipTime() {
        int vipTime = MemberInfo.INSTANCE.getUserInfo().getVipTime();
        int svipTime = MemberInfo.INSTANCE.getUserInfo().getSvipTime();
        int overSvipTime = MemberInfo.INSTANCE.getUserInfo().getSvipExpiredTime();
        // Clears the previous hint first, so only the two VIP fallback branches below show one
        // again.
        this.view.hideVipHint();
        MineContract.View view2;
        String text;
        String stringById;
        if (svipTime > 0) {
            view2 = this.view;
            text = App.Companion.getInstance().getString(R.string.super_vip_meal_time, Integer.valueOf(svipTime));
        } else if (overSvipTime > 0) {
            view2 = this.view;
            text = App.Companion.getInstance().getString(R.string.svip_over_due, Integer.valueOf(overSvipTime));
        } else {
            // Above 30 days of VIP, the upgrade hint appears, and 1 to 30 days (30 included) gives
            // the no-SVIP hint; both show mine_is_vip. For example, svip 0, expired 0 and vip 45
            // give can_update_svip with "45".
            if (vipTime > 30) {
                this.view.showVipHint(NavigationUtils.getStringById(R.string.can_update_svip));
                view2 = this.view;
                stringById = App.Companion.getInstance().getString(R.string.mine_is_vip, Integer.valueOf(vipTime));
            } else if (vipTime > 0) {
                this.view.showVipHint(NavigationUtils.getStringById(R.string.no_svip_open));
                view2 = this.view;
                stringById = App.Companion.getInstance().getString(R.string.mine_is_vip, Integer.valueOf(vipTime));
            } else {
                view2 = this.view;
                stringById = NavigationUtils.getStringById(R.string.no_svip_open);
            }
            // The fallback branches set their own text and return here, so the setVipTime(text)
            // call below runs only for the SVIP branches.
            view2.setVipTime(stringById);
            return;
        }
        view2.setVipTime(text);
    }

    public ArrayList<GetCouponResponse.DataEntity.CouponListEntity> getCoupons() {
        return this.coupons;
    }

    public void setCoupons(ArrayList<GetCouponResponse.DataEntity.CouponListEntity> value) {
        this.coupons = value;
    }

    /**
     * The codes are logged first. An OK result whose requestCode equals getMinWidth refreshes
     * unconditionally. Any other OK result refreshes only if the intent carries the pay-result
     * flag, and then goes to handleIntentExtras. A canceled result is only logged, and other
     * result codes are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        NavigationUtils.consume(this, "requestCode:" + requestCode + "  resultCode:" + resultCode);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == AppConstants.INSTANCE.getMinWidth()) {
                refreshMemberInfo();
            } else {
                refreshOnPayExtra(data);
                handleIntentExtras(data);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            NavigationUtils.consume(this, "The user canceled.");
        }
    }

    @Override
    public void stop() {
        // Pairs with the registration in start, so bus events stop reaching this presenter once
        // the screen stops.
        EventBus.getDefault().unregister(this);
    }

    private final void handleIntentExtras(Intent extras) {

    }
    public final BaseActivity getActivity() { return activity; }
    public final MineContract.View getView() { return view; }
    @Inject
    public MinePresenter(BaseActivity activity, MineContract.View view) {
        super();
        this.activity = activity;
        this.view = view;
        // The view gets its presenter reference during construction, before start is called.
        this.view.setPresenter((MineContract.Presenter) this);
    }

    @Subscribe
    public final void refreshData(ActiveSuccessEvent event) {
        // Rerunning start rebuilds the tabs and rereads every profile value; the isRegistered
        // check keeps this from registering twice.
        start();
    }

    @Subscribe
    public final void updateUserAccountInfo(UpdateCouponInfoEvent event) {
        // This is the receiver for the UpdateCouponInfoEvent that refreshMemberInfo posts.
        loadCoupons();
    }
    public final void pay(CurrentPackage payBean) {
        // When checkUserInfoPerfect returns true, no order is sent. Otherwise the order goes out
        // with the fixed phone argument below.
        if (MemberInfo.INSTANCE.checkUserInfoPerfect((Context) this.activity)) {
            return;
        }
        sendOrder(payBean, "+60100000000");
    }

    @Subscribe
    public final void onlineOrder(final CurrentPackage payBean) {
        // A null package is ignored. Otherwise member info is refreshed first, and only its
        // success triggers pay with the same package.
        if (payBean == null) {
            return;
        }
        PortalRepository.Companion.getInstance().getMemberInfo().compose((Observable.Transformer) this.activity.bindToLifecycle())
                .subscribe(new LoadingSubscriber<MemberInfoResponse>((Activity) this.activity) {
            @Override
            public void onSuccess(MemberInfoResponse response) {
                pay(payBean);
            }

            @Override
            public void onCompleted() {}
        });
    }

    // Creates the order, then updates its status; a failed status update marks the order code as "-10000".
    private void sendOrder(final CurrentPackage currentpackage, String mifePhone) {
        // createOnlineOrder's response is turned by OrderFlatMapFunc into a status update zipped
        // with the order data. The subscriber therefore receives the order data, with its code
        // possibly overwritten by OrderZipFunc.
        PortalRepository.Companion.getInstance().createOnlineOrder("", currentpackage.getPackageCode(), "", currentpackage.getPayCount(), currentpackage.getCouponCode(), currentpackage.getCounponType(), currentpackage.getPayType(), mifePhone, currentpackage.getRemark())
                .compose((Observable.Transformer) this.activity.bindToLifecycle())
                .flatMap((Func1) OrderFlatMapFunc.INSTANCE)
                .subscribe(new Subscriber<OnlineOrderData>() {
            @Override
            public void onNext(OnlineOrderData data) {
                // A null result, or an order code overwritten by OrderZipFunc, shows the pay error
                // toast.
                if (data != null && !TextUtils.equals(data.getOrderCode(), "-10000")) {
                    currentpackage.getPayType();
                } else {
                    Toast.makeText(activity, NavigationUtils.getStringById(R.string.pay_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCompleted() {
                LoadingDialog.Companion.hidden();
                NavigationUtils.consume(this, "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                // Hides the dialog opened in onStart, because on error onCompleted does not run.
                LoadingDialog.Companion.hidden();
                Toast.makeText(activity, NavigationUtils.getStringById(R.string.pay_error), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

            @Override
            public void onStart() {
                // onStart runs when the subscription begins, before any response, so the loading
                // dialog is already up while the order request is in flight.
                FragmentManager fragmentManager = activity.getFragmentManager();
                LoadingDialog.Companion.show(fragmentManager);
            }
        });
    }
}
