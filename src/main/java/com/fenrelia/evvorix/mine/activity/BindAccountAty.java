/*
 * Shows third-party account bindings in five fixed BindView slots and forwards bind actions to
 * BindPresenter. initViews asks the presenter to reload bindings, and showBindings or showBindInfo
 * fill the slots with the returned list. EventBus subscribers receive Facebook and WeChat login
 * results and ask the presenter to bind that account without forcing. onActivityResult refreshes
 * the bind count, and onDestroy stops the presenter. The component is created lazily and injects
 * mPresenter.
 */
package com.fenrelia.evvorix.mine.activity;

import android.content.Intent;
import android.view.View;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.BaseActivity2;
import com.fenrelia.evvorix.bean.event.FacebookCallbackEvent;
import com.fenrelia.evvorix.bean.event.WeChatCallbackEvent;
import com.fenrelia.evvorix.di.component.BindAccountComponent;
import com.fenrelia.evvorix.di.module.BindAccountModule;
import com.fenrelia.evvorix.mine.bean.BindBean;
import com.fenrelia.evvorix.mine.view.BindView;
import com.fenrelia.evvorix.mvp.contract.BindContract;
import com.fenrelia.evvorix.presenter.BindPresenter;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;

import swl.com.requestframe.memberSystem.requestBody.Bind;

/**
 * 第三方账户绑定
 */
public final class BindAccountAty extends BaseActivity2 implements BindContract.View {
    /**
     * The component is built on the first getMComponent call and reused after that.
     */
    private final Lazy componentLazy = LazyKt.lazy((Function0)(new ComponentFactory()));

    public BindPresenter mPresenter;

    private HashMap viewCache;

    @Override
    public void showBindInfo(List<BindBean> info) {
        // Each slot passes through HideBindViewFunc and is set GONE. zipWith then pairs slots with
        // beans in order, so with three beans mBindViewCur, mBindView1 and mBindView2 are filled
        // and shown while mBindView3 and mBindView4 stay hidden. Beans beyond the fifth have no
        // slot and are not shown.
        Observable.just((BindView) this.findViewCached(R.id.mBindViewCur), (BindView)this.findViewCached(R.id.mBindView1),
                (BindView)this.findViewCached(R.id.mBindView2), (BindView)this.findViewCached(R.id.mBindView3),
                (BindView)this.findViewCached(R.id.mBindView4))
                .map(HideBindViewFunc.INSTANCE).zipWith(Observable.from(info), (Func2)(new Func2<BindView, BindBean, String>() {
            @Override
            public String call(BindView view, BindBean bean) {
                // Undoes the hide for a slot that received a bean.
                view.setVisibility(View.VISIBLE);
                view.setData(bean);
                // A tap on a slot hands that slot's bean to the presenter's onItemClick.
                view.setClickListener((new BindView.ClickListener() {

                    @Override
                    public void onClick(BindBean bindBean) {
                        BindAccountAty.this.getMPresenter().onItemClick(bindBean);
                    }
                }));
                // The subscriber discards this string, and any error raised in the chain has its
                // stack trace printed rather than going unhandled.
                return "done";
            }
        })).subscribe((Action1)IgnoreResultAction.INSTANCE, (Action1)PrintErrorAction.INSTANCE);
    }

    /**
     * Both contract callbacks render through the same slot-filling path.
     */
    @Override
    public void showBindings(List<BindBean> bindings) {
        showBindInfo(bindings);
    }

    @Override
    public View findViewCached(int id) {
        // The cache map is created lazily, and each view id is looked up at most once while the
        // lookup finds a view.
        if (this.viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public BindAccountComponent getMComponent() {
        Lazy lazy = this.componentLazy;
        return (BindAccountComponent)lazy.getValue();
    }

    @Override
    public BindPresenter getMPresenter() {
        return this.mPresenter;
    }

    @Inject
    public void setMPresenter(BindPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setPresenter(BindContract.Presenter presenter) {
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public void injectDependencies() {
        this.getMComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_bind_account;
    }

    @Override
    public void initViews() {
        // Relies on injectDependencies having run first, because getMPresenter returns the
        // injected field.
        this.getMPresenter().reloadBindings();
    }

    /**
     * EventBus delivers each posted FacebookCallbackEvent here, and its third-party id and
     * nickname are bound with BindForce.unForce.
     */
    @Subscribe
    public final void getFacebookLoginData(FacebookCallbackEvent event) {
        this.getMPresenter().bindAccount(event.getThirdId(), Bind.BindForce.unForce, Bind.BindAccount.Facebook, event.getNickName());
    }

    @Subscribe
    public final void getWeChatLoginData(WeChatCallbackEvent event) {
        // Same as the Facebook path, but with BindAccount.WeChat.
        this.getMPresenter().bindAccount(event.getThirdId(), Bind.BindForce.unForce, Bind.BindAccount.WeChat, event.getNickName());
    }

    /**
     * Every returned result triggers a bind-count refresh, whatever the requestCode or resultCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.getMPresenter().getBindCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter to stop once the screen is destroyed.
        this.getMPresenter().stop();
    }

    final class ComponentFactory extends Lambda implements Function0 {
        BindAccountComponent createComponent() {
            // Builds the subcomponent with a BindAccountModule that wraps this activity.
            return BindAccountAty.this.getAppComponent().getBindAccountSubcomponent().module(new BindAccountModule(BindAccountAty.this)).build();
        }

        ComponentFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return this.createComponent();
        }
    }
}
