/*
 * Template activity. onCreate injects and sets the layout from getLayoutId, then calls the empty
 * hooks in a fixed order and starts whichever presenter the screen exposes; onDestroy stops it.
 * The presenter and the component are found by asking several hooks with the same purpose in turn
 * and taking the first non-null answer. The language is applied in attachBaseContext, before
 * injection exists. View lookups are memoised in a per-activity map.
 */
package com.fenrelia.evvorix.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.base.mvp.contract.BasePresenter;
import com.fenrelia.evvorix.base.view.BaseView;
import com.fenrelia.evvorix.dagger.HasComponent;
import com.fenrelia.evvorix.di.component.MainAppComponent;
import com.fenrelia.evvorix.di2.BaseActivityModule;
import com.fenrelia.evvorix.utils.LocaleUtil;
import com.fenrelia.evvorix.utils.PreferenceStore;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Activity基类: builds this screen's MainAppComponent from the App's component, injects the
 * preferences, sets the layout, lets the screen inject itself and set up its views, then starts
 * its presenter; the presenter is stopped when the screen is destroyed.
 */
public abstract class BaseActivity extends com.fenrelia.evvorix.base.activity.BaseActivity implements HasComponent<Object> {

    /**
     * Set by the component through injectPreference during onCreate; null before that.
     */
    public PreferenceStore pref;

    private MainAppComponent appComponent;

    private HashMap<Integer, View> viewCache;

    /**
     * Built once, on first use, from the App's main subcomponent; later calls return the same
     * instance.
     */
    public final MainAppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = App.Companion.getInstance().getAppComponent().getMainSubcomponent()
                    .module(new BaseActivityModule(this)).build();
        }
        return appComponent;
    }

    @Inject
    public void injectPreference(PreferenceStore pref) {
        this.pref = pref;
    }

    /**
     * injectProperties and injectUtils both just store pref through injectPreference.
     */
    public void injectProperties(PreferenceStore pref) {
        injectPreference(pref);
    }

    public void injectUtils(PreferenceStore pref) {
        injectPreference(pref);
    }

    public final PreferenceStore getPref() {
        return pref;
    }

    public final PreferenceStore getPreferences() {
        return pref;
    }

    public final Context getActivityContext() {
        return this;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void finishPage() {
        finish();
    }

    /**
     * The back arrow of the page's title bar closes the page.
     */
    public void initDefaultPage() {
        // Pages without an atyBack view are left as they are.
        View back = findViewById(R.id.atyBack);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Every screen shows its texts in the language saved in the settings (SettingLanguageAty).
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the injected pref is not yet set; a fresh PreferenceStore reads
        // the saved language instead.
        super.attachBaseContext(LocaleUtil.createLocalizedContext(newBase, new PreferenceStore(newBase).getLanguage()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so pref is set for everything that follows,
        // including the hooks.
        getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        // 0 means the screen sets its own layout later, as the screens that call setContentView
        // after super.onCreate do.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // The hooks run in this order, after the layout exists so they can find views; the
        // presenter starts only once all of them have run.
        inject();
        injectDependencies();
        injectComponent();
        initInjection();
        injectSelf();
        initPresenter();
        attachView();
        setStatusBar();
        initPage();
        initViews();
        initView();
        initListeners();
        initData();
        setup();
        startPresenter();
    }

    /**
     * A presenter that is a BaseView is told to show loading; a BasePresenter is started; anything
     * else, or none, is left alone.
     */
    private void startPresenter() {
        Object presenter = currentPresenter();
        if (presenter instanceof BaseView) {
            ((BaseView) presenter).showLoading();
        } else if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).start();
        }
    }

    /**
     * Loads the page's content again, as on opening it (e.g. after a failed load).
     */
    public void reloadPage() {
        // Only re-runs startPresenter, so a BasePresenter is started again on the same instance;
        // reload, reloadContent and retryLoad all land here.
        startPresenter();
    }

    public void reload() {
        reloadPage();
    }

    public void reloadContent() {
        reloadPage();
    }

    public void retryLoad() {
        reloadPage();
    }

    @Override
    protected void onDestroy() {
        // Mirrors startPresenter before super.onDestroy: hideLoading for a BaseView, stop for a
        // BasePresenter.
        Object presenter = currentPresenter();
        if (presenter instanceof BaseView) {
            ((BaseView) presenter).hideLoading();
        } else if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).stop();
        }
        super.onDestroy();
    }

    /** The screen's presenter, under whichever of the hook names the screen overrides. */
    private Object currentPresenter() {
        // Order decides: if a screen overrides two hooks, the earlier one in this array wins, and
        // all six are called each time.
        Object[] candidates = {getBasePresenter(), getMvpPresenter(), getPresenterView(), providePresenter(),
                getPresenterInstance(), getMPresenter()};
        for (Object candidate : candidates) {
            if (candidate != null) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * The screen's component, under whichever of the hook names the screen overrides; the
     * fragments it hosts build their own components from it.
     */
    @Override
    public Object getComponent() {
        // Same first-non-null rule over seven hooks; null when a screen overrides none.
        Object[] candidates = {getComponentObject(), getComponentHolder(), getComponentInstance(), getRawComponent(),
                provideComponent(), getDaggerComponent(), getMComponent()};
        for (Object candidate : candidates) {
            if (candidate != null) {
                return candidate;
            }
        }
        return null;
    }

    // ---------- hooks a screen overrides ----------

    public int getLayoutId() {
        return 0;
    }

    public Object getBasePresenter() {
        return null;
    }

    public Object getMvpPresenter() {
        return null;
    }

    public Object getPresenterView() {
        return null;
    }

    public Object providePresenter() {
        return null;
    }

    public Object getPresenterInstance() {
        return null;
    }

    public Object getMPresenter() {
        return null;
    }

    public Object getComponentObject() {
        return null;
    }

    public Object getComponentHolder() {
        return null;
    }

    public Object getComponentInstance() {
        return null;
    }

    public Object getRawComponent() {
        return null;
    }

    public Object provideComponent() {
        return null;
    }

    public Object getDaggerComponent() {
        return null;
    }

    public Object getMComponent() {
        return null;
    }

    public void inject() {
    }

    public void injectDependencies() {
    }

    public void injectComponent() {
    }

    public void initInjection() {
    }

    public void injectSelf() {
    }

    public void initPresenter() {
    }

    public void attachView() {
    }

    public void setStatusBar() {
    }

    public void initPage() {
    }

    public void initViews() {
    }

    public void initView() {
    }

    public void initListeners() {
    }

    public void initData() {
    }

    public void setup() {
    }

    // ---------- cached view lookups, under the names the screens use ----------

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A lookup that returns null is stored as null and looked up again next time, since a null
        // hit falls through to findViewById.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            // Entries stay for the activity's life; the map is created on first use.
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * These five names all go through findCachedView and share its map.
     */
    public View findViewCached(int id) {
        return findCachedView(id);
    }

    public View findCachedViewById(int id) {
        return findCachedView(id);
    }

    public View getViewById(int id) {
        return findCachedView(id);
    }

    public View findView(int id) {
        return findCachedView(id);
    }

    public View getView(int id) {
        return findCachedView(id);
    }
}
