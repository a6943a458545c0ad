/*
 * Displays an about screen whose version label is filled through the showVersion callback of
 * AboutContract.View. The dependency component is built lazily from the app component on the first
 * getMComponent call, and injectDependencies uses it to set mPresenter through the @Inject setter.
 * findViewCached memoizes findViewById results in a map created on first use.
 */
package com.fenrelia.evvorix.mine.activity;

import android.view.View;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.BaseActivity2;
import com.fenrelia.evvorix.di.component.AboutComponent;
import com.fenrelia.evvorix.di.module.AboutModule;
import com.fenrelia.evvorix.mvp.contract.AboutContract;
import com.fenrelia.evvorix.presenter.VersionPresenter;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A simple {@link android.app.Activity} subclass.
 * <p>
 * 关于我们
 */
public final class AboutAty extends BaseActivity2 implements AboutContract.View {
    /**
     * kotlin lazy defers ComponentFactory.invoke until the first getValue and returns that same
     * component on every later call.
     */
    private final Lazy componentLazy = LazyKt.lazy((Function0)(new ComponentFactory()));

    public VersionPresenter mPresenter;

    /**
     * Maps view ids to views already looked up; stays null until findViewCached first runs.
     */
    private HashMap viewCache;

    @Override
    public void initPage() {
        this.initDefaultPage();
    }

    @Override
    public void injectDependencies() {
        this.getMComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_about;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void showVersion(String version) {
        ((TextView)this.findViewCached(R.id.aboutAtyVersion)).setText((CharSequence)version);
    }

    @Override
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // An id with no matching view stores null, so the next call misses the cache and looks it
        // up again.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public AboutComponent getMComponent() {
        Lazy lazy = this.componentLazy;
        return (AboutComponent)lazy.getValue();
    }

    @Override
    public VersionPresenter getMPresenter() {
        return this.mPresenter;
    }

    /**
     * Dagger calls this setter during inject(this) in injectDependencies; until then getMPresenter
     * returns null.
     */
    @Inject
    public void setMPresenter(VersionPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Both setPresenter overloads ignore their argument; the presenter arrives through
     * setMPresenter instead.
     */
    @Override
    public void setPresenter(AboutContract.Presenter presenter) {
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    final class ComponentFactory extends Lambda implements Function0 {
        AboutComponent createComponent() {
            // Passes this activity into AboutModule when building the About subcomponent from the
            // app component.
            return AboutAty.this.getAppComponent().getAboutSubcomponent().module(new AboutModule(AboutAty.this)).build();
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
