/*
 * Serves as the application base class: a Dagger ApplicationComponent is built lazily around an
 * AppContextHolder for this app, and onCreate installs the status bar compat config before
 * injecting the app through that component.
 */
package com.fenrelia.evvorix.base;

import android.support.multidex.MultiDexApplication;

import com.fenrelia.evvorix.base.dagger.component.ApplicationComponent;
import com.fenrelia.evvorix.base.dagger.component.DaggerApplicationComponent;
import com.fenrelia.evvorix.base.context.AppContextHolder;
import com.fenrelia.evvorix.base.statusbar.StatusBarUtil;
import com.fenrelia.evvorix.base.compat.PlatformCompat;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseApplication extends MultiDexApplication {
    /**
     * Kotlin's default lazy builds the component on first access and hands back that same instance
     * on every later call.
     */
    private final Lazy<ApplicationComponent> baseAppComponent = LazyKt.lazy(() -> DaggerApplicationComponent.builder().register(new AppContextHolder(BaseApplication.this)).build());

    public final ApplicationComponent getBaseAppComponent() {
        return this.baseAppComponent.getValue();
    }

    public BaseApplication() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StatusBarUtil.INSTANCE.setCompatConfig(new PlatformCompat());
        getBaseAppComponent().inject(this);
    }

}
