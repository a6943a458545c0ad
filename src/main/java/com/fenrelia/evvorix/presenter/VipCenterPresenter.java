/*
 * Drives the VIP-only screen. start requests the column's child columns and its recommendation
 * banner from PortalRepository, then fills in the membership message, pay button and avatar from
 * MemberInfo. Child columns are mapped out of the response, flattened into single items and
 * collected into tab entries, each backed by a VipOnlyFragment that carries its column id. Both
 * requests use the column id from the view and are bound to the activity lifecycle. openVip opens
 * VipAty for logged-in users and LoginAty for a result otherwise.
 */
package com.fenrelia.evvorix.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.activity.VipOnlyAty;
import com.fenrelia.evvorix.adapter.TabPagerAdapter;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.bean.MemberInfo;
import com.fenrelia.evvorix.constants.AppConstants;
import com.fenrelia.evvorix.fragment.VipOnlyFragment;
import com.fenrelia.evvorix.mine.activity.LoginAty;
import com.fenrelia.evvorix.mine.activity.VipAty;
import com.fenrelia.evvorix.mvp.contract.VipOnlyContract;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.utils.NavigationUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.entity.ColumnContentsBean;
import swl.com.requestframe.entity.ColumnContentsData;
import swl.com.requestframe.entity.ColumnRecommendBean;
import swl.com.requestframe.entity.ColumnRecommendData;
import swl.com.requestframe.entity.ShelveAsset;

public final class VipCenterPresenter implements VipOnlyContract.VipOnlyPresenterContract {
    private final BaseActivity context;
    private final VipOnlyContract.VipOnlyView view;

    @Override
    public void start() {
        this.loadChildColumns();
        this.loadRecommendations();
        updateVipStatus();
    }

    @Override
    public void stop() {
    }

    private void loadChildColumns() {
        // Filled by the observer below and read in onCompleted. It is created per call, so each
        // load starts from an empty list.
        final ArrayList columns = new ArrayList();
        // ChildColumnMapper pulls the child column list out of the response, and
        // ChildColumnFlattener re-emits that list one ChildColumn at a time, so onNext sees single
        // columns.
        PortalRepository.Companion.getInstance().getColumnContents(this.view.getVipId()).compose(this.context.bindToLifecycle()).map(VipCenterPresenter.ChildColumnMapper.INSTANCE).flatMap(VipCenterPresenter.ChildColumnFlattener.INSTANCE).subscribe(new Observer() {
            private final Fragment createFragment(int columnId) {
                VipOnlyFragment fragment = new VipOnlyFragment();
                Bundle bundle = new Bundle();
                // The column id travels in the fragment's arguments under the app's column-id key.
                bundle.putInt(AppConstants.INSTANCE.getColumnIdKey(), columnId);
                fragment.setArguments(bundle);
                return (Fragment)fragment;
            }

            public void addChild(ChildColumn child) {
                String name = child.getName();
                columns.add(new TabPagerAdapter.TabItem(name, createFragment(child.getId()), child.getAlias()));
            }

            @Override
            public void onNext(Object t) {
                addChild((ChildColumn) t);
            }

            public void onCompleted() {
                // An empty list, for example when the column has no children, shows the empty
                // state instead of tabs.
                if (!((Collection) columns).isEmpty()) {
                    view.showTabs(columns);
                } else {
                   view.showEmpty();
                }

            }

            public void onError(Throwable e) {
                // Any error in the request or the mapping shows the no-network state, and tabs
                // collected so far are not shown, since onCompleted does not follow an error.
                view.showNoWifi();
            }
        });
    }

    private void loadRecommendations() {
        PortalRepository.Companion.getInstance().getColumnRecommend(this.view.getVipId()).compose(this.context.bindToLifecycle()).subscribe(new Observer() {
            public void showRecommendations(ColumnRecommendBean columnRecommendBean) {
                NavigationUtils.consume(this, VipCenterPresenter.this.getView().getVipId() + "  banner: " + columnRecommendBean);
                VipOnlyContract.VipOnlyView vipView = VipCenterPresenter.this.getView();
                ColumnRecommendData data = columnRecommendBean.getData();
                List<ShelveAsset> assetList = data.getAssetList();
                // The banner receives the response's asset list as is.
                vipView.showBanner(assetList);
            }

            public void onNext(Object t) {
                showRecommendations((ColumnRecommendBean) t);
            }

            public void onCompleted() {
            }

            public void onError(Throwable e) {
                // A failed banner request only logs the stack trace; the view is not told.
                e.printStackTrace();
            }
        });
    }

    public void openVip() {
      // Logged-in users go straight to VipAty. Others open LoginAty for a result with the
      // from-where flag set to false, and the VIP request code identifies the reply in the
      // activity.
      if (MemberInfo.INSTANCE.isLogin()) {
            NavigationUtils.startActivityByClass(context, VipAty.class);
        } else {
            this.context.startActivityForResult(new Intent((Context)this.context, LoginAty.class).putExtra(LoginAty.Companion.getFromWhereKey(), false), VipOnlyAty.Companion.getVipRequestCode());
        }
    }

    /**
     * Sets the message, pay button text and avatar flag from the member's account type. For
     * example, a logged-in type 3 member with vipTime 12 gets the remaining-days text with 12, the
     * next-pay button and the VIP flag. If vipExpiredTime is also positive, the expired message
     * and next-pay text then overwrite the message, while the flag stays. Account types outside 2
     * to 4 set nothing unless expired.
     */
    public void updateVipStatus() {
        if(MemberInfo.INSTANCE.isLogin()){
            // account types: 4 super VIP, 3 VIP, 2 ordinary member
            if (4 == MemberInfo.INSTANCE.getUserInfo().getAccountType()){
                String text = App.Companion.getInstance().getString(R.string.surplu_vip_day, MemberInfo.INSTANCE.getUserInfo().getVipTime());
                view.showMessage(text);
                view.setPayButtonText(NavigationUtils.getStringById(R.string.goto_next_pay));
                view.showSvipFlag();
            }else if(3 == MemberInfo.INSTANCE.getUserInfo().getAccountType()){
                String text = App.Companion.getInstance().getString(R.string.surplu_vip_day, MemberInfo.INSTANCE.getUserInfo().getVipTime());
                view.showMessage(text);
                view.setPayButtonText(NavigationUtils.getStringById(R.string.goto_next_pay));
                view.showVipFlag();
            }else if(2 == MemberInfo.INSTANCE.getUserInfo().getAccountType()){
                view.showMessage(NavigationUtils.getStringById(R.string.open_vip_watch_more));
                view.setPayButtonText(NavigationUtils.getStringById(R.string.goto_pay));
                view.hideAvatarFlag();
            }
            // Checked after the type branch, so an expiry message wins for every logged-in account
            // type.
            if(MemberInfo.INSTANCE.getUserInfo().getVipExpiredTime() > 0){
                view.showMessage(App.Companion.getInstance().getString(R.string.vip_expired, MemberInfo.INSTANCE.getUserInfo().getVipExpiredTime()));
                view.setPayButtonText(NavigationUtils.getStringById(R.string.goto_next_pay));
            }
        }else{
            view.showMessage(NavigationUtils.getStringById(R.string.login_watch_more));
            view.setPayButtonText(NavigationUtils.getStringById(R.string.goto_login));
            view.hideAvatarFlag();
        }
        // Runs for both logged-in and logged-out users, using whatever icon URL MemberInfo holds.
        view.showAvatar(MemberInfo.INSTANCE.getUserInfo().getIconUrl());
    }

    public final VipOnlyContract.VipOnlyView getView() {
        return this.view;
    }

    @Inject
    public VipCenterPresenter(BaseActivity context, VipOnlyContract.VipOnlyView view) {
        this.context = context;
        this.view = view;
        this.view.setPresenter((VipOnlyContract.VipOnlyPresenterContract)this);
    }

    /**
     * Func1 that turns the child column list into an Observable emitting each element in order;
     * used by flatMap in loadChildColumns.
     */
    static final class ChildColumnFlattener<T, R> implements Func1 {
        public static final VipCenterPresenter.ChildColumnFlattener INSTANCE = new VipCenterPresenter.ChildColumnFlattener();

        public final Observable<ChildColumn> toObservable(List<ChildColumn> it) {
            return Observable.from((Iterable)it);
        }

        @Override
        public Object call(Object item) {
            return toObservable((List)item);
        }
    }

    /**
     * Func1 that unwraps ColumnContentsBean to its data's child column list for the map step in
     * loadChildColumns.
     */
    static final class ChildColumnMapper<T, R> implements Func1<T,R> {
        public static final VipCenterPresenter.ChildColumnMapper INSTANCE = new VipCenterPresenter.ChildColumnMapper();

        public final List<ChildColumn> extractChildColumns(ColumnContentsBean columnContentsBean) {
            ColumnContentsData data = columnContentsBean.getData();
            return data.getChildColumnList();
        }

        @Override
        public Object call(Object item) {
            return extractChildColumns((ColumnContentsBean)item);
        }
    }
}
