/*
 * Full-screen advert page that shows the cached booting image and stays until the user or the
 * tasks view closes it. A component is built lazily from the app component, with a
 * StartAdPagerModule wrapping this activity as the view. inject() asks that component to fill the
 * presenter through the @Inject setter, so getPresenter and the lifecycle hooks that use it work
 * only after injection. getView caches looked-up views by id, pause and restart are forwarded to
 * the presenter, and back presses are swallowed.
 */
package com.fenrelia.evvorix.activity;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.base.mvp.contract.BasePresenter;
import com.fenrelia.evvorix.di.component.StartAdPagerComponent;
import com.fenrelia.evvorix.di2.StartAdPagerModule;
import com.fenrelia.evvorix.mvp.contract.FinishContract;
import com.fenrelia.evvorix.presenter.FinishPresenter;
import com.fenrelia.evvorix.utils.CommonUtils;
import com.fenrelia.evvorix.view.TasksCompletedView;

import java.util.HashMap;

import javax.inject.Inject;

public final class StartAdPagerAty extends BaseActivity2 implements FinishContract.StartAdPagerView {
    public FinishPresenter presenter;
    // Property metadata for the lazily created component
    static final kotlin.reflect.KProperty[] delegatedProperties = new kotlin.reflect.KProperty[]{(kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StartAdPagerAty.class), "mComponent", "getMComponent()Lcom/fenrelia/evvorix/dagger/component/StartAdPagerAtyComponent;"))};
    /**
     * Kotlin lazy holder: ComponentProvider runs on the first getValue, and every later call
     * returns that same component.
     */
    private final kotlin.Lazy component$delegate;
    /**
     * Created on the first getView call; maps view ids to the views found in this activity.
     */
    private HashMap viewCache;

    public StartAdPagerAty() {
        final class ComponentProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            ComponentProvider() {
                super(0);
            }

            public final StartAdPagerComponent createComponent() {
                return StartAdPagerAty.this.getAppComponent().getStartAdPagerSubcomponent()
                        .module(new StartAdPagerModule((FinishContract.StartAdPagerView) StartAdPagerAty.this)).build();
            }

            @Override
            public Object invoke() {
                return createComponent();
            }
        }
        // Nothing is built at construction; the component is created on the first getComponent
        // call.
        this.component$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new ComponentProvider());
    }

    public FinishPresenter getPresenter() {
        FinishPresenter current = this.presenter;
        // Throws UninitializedPropertyAccessException when called before the @Inject setter has
        // run.
        if(current == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        return current;
    }

    public void setPresenter(FinishContract.Presenter presenter) {
        // This overload only passes the argument to Intrinsics.checkParameterIsNotNull and does not store it.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(presenter, "presenter");
    }

    @Inject
    public void setPresenter(FinishPresenter presenter) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
        this.presenter = presenter;
    }

    @Override
    public View getView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null from findViewById is stored as well, but null counts as a miss here, so that id
        // is looked up again on the next call.
        View cached = (View)this.viewCache.get(Integer.valueOf(id));
        View view = cached;
        if(cached == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public StartAdPagerComponent getComponent() {
        return (StartAdPagerComponent)this.component$delegate.getValue();
    }

    @Override
    public void inject() {
        // The first call builds the lazy component, which then injects the presenter into this
        // activity.
        this.getComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_start_ad_pager;
    }

    /**
     * Because onBackPressed does nothing, the tasks view is the only exit wired here: tapped, or
     * clicked by its own countdown at the end.
     */
    @Override
    public void initViews() {
        ((TasksCompletedView)this.getView(R.id.tasksView)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Finishing also passes through onPause, which forwards to the presenter before
                // the framework's own handling.
                StartAdPagerAty.this.finish();
            }
        }));
        ((ImageView)this.getView(R.id.adPagerImage)).setOnClickListener((View.OnClickListener)AdPagerClickListener.INSTANCE);
        // The booting advert's image, from the image cache the advert config filled.
        Glide.with(this).load(CommonUtils.getCachedImageFile(getPref().getBootingUrl())).into((ImageView)this.getView(R.id.adPagerImage));
    }

    // Back navigation is ignored on this screen
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onPause() {
        // The presenter's hook runs before the framework's onPause.
        this.getPresenter().onPause();
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the activity comes back after being stopped, the presenter's close is called once
        // super.onRestart has run.
        this.getPresenter().close();
    }

    @Override
    public BasePresenter getBasePresenter() {
        // Returns the same presenter as getPresenter, so it throws just the same before injection.
        return (BasePresenter)this.getPresenter();
    }

    @Override
    public Object getComponentHolder() {
        return this.getComponent();
    }

    @Override
    public void setPresenter(Object presenter) {
        this.setPresenter((FinishContract.Presenter)presenter);
    }
}
