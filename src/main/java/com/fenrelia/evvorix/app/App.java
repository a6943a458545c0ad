/*
 * Application class that keeps a static handle to itself, builds the app's Dagger component lazily
 * and uses it to fill its MobileDao, VodDao and PreferenceStore. The handle is set in the instance
 * initializer, so getInstance works once the object is constructed. At startup attachBaseContext
 * wraps the context in the saved language. After that, onCreate records the start time, publishes
 * the context to AppInfo, installs a silenced logger and runs initSdks. initSdks builds the
 * component and runs field injection, so getPref throws until it has run.
 */
package com.fenrelia.evvorix.app;

import android.content.Context;

import com.fenrelia.evvorix.base.BaseApplication;
import com.fenrelia.evvorix.di.component.AppComponent;
import com.fenrelia.evvorix.di.component.DaggerAppComponent;
import com.fenrelia.evvorix.di2.DatabaseModule;
import com.fenrelia.evvorix.db.MobileDao;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.utils.LocaleUtil;
import com.fenrelia.evvorix.utils.PreferenceStore;
import com.umeng.commonsdk.UMConfigure;
import com.zhy.autolayout.config.AutoLayoutConifg;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import swl.com.requestframe.device.AppInfo;

import javax.inject.Inject;

/**
 * App类
 */
public final class App extends BaseApplication {

    public static App instance;
    static final KProperty[] delegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(App.class),
            "appComponent", "getAppComponent()Lcom/fenrelia/evvorix/dagger/component/AppComponent;"))};

    public static final Companion Companion = new Companion(null);

    public MobileDao mobileDao;
    public VodDao vodDao;
    public PreferenceStore pref;

    private boolean debugEnabled;

    /**
     * Holds the component factory; the component is built on the first getAppComponent call and
     * reused after that.
     */
    private final Lazy appComponentLazy;

    private long startTime;

    /**
     * Throws Kotlin's UninitializedPropertyAccessException when instance is still null instead of
     * returning null.
     */
    public static final App getInstance() {
        App app = instance;
        if(app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
        }

        return app;
    }

    private final void initLogger() {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder().showThreadInfo(false).tag("MobileLog").build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            // all log output is suppressed
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }

    private final void initSdks() {
        Context context = (Context) this;
        UMConfigure.init(context, 1, (String) null);
        // This first read of getAppComponent builds the component and injects this App; getPref
        // throws until pref has been set by such an injection.
        this.getAppComponent().inject(this);
        AutoLayoutConifg.getInstance().useDeviceSize().init(context);
    }

    public final PreferenceStore getPref() {
        PreferenceStore preference = this.pref;
        if(preference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
        }

        return preference;
    }

    @Inject
    public final void setMobileDao(MobileDao mobileDao) {
        // Rejects null, so a DAO provider returning null throws here.
        Intrinsics.checkParameterIsNotNull(mobileDao, "<set-?>");
        this.mobileDao = mobileDao;
    }

    @Inject
    public final void setVodDao(VodDao vodDao) {
        Intrinsics.checkParameterIsNotNull(vodDao, "<set-?>");
        this.vodDao = vodDao;
    }

    @Inject
    public final void setPref(PreferenceStore pref) {
        Intrinsics.checkParameterIsNotNull(pref, "<set-?>");
        this.pref = pref;
    }

    public final void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public final boolean isDebugEnabled() {
        return this.debugEnabled;
    }

    public final AppComponent getAppComponent() {
        return (AppComponent) this.appComponentLazy.getValue();
    }

    public final long getStartTime() {
        return this.startTime;
    }

    /**
     * The application's own texts (toasts, notifications) follow the language saved in the
     * settings.
     */
    @Override
    protected void attachBaseContext(Context base) {
        // A PreferenceStore is created directly from base here because the injected pref is not
        // set until initSdks runs in onCreate.
        super.attachBaseContext(LocaleUtil.createLocalizedContext(base, new PreferenceStore(base).getLanguage()));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Seconds, not milliseconds: 12,345 ms since the epoch would be stored as 12 after integer
        // division.
        this.startTime = System.currentTimeMillis() / (long) 1000;
        AppInfo.appContext = (Context) this;
        this.initLogger();
        this.initSdks();
    }

    {
        this.appComponentLazy = LazyKt.lazy((Function0) (new Function0() {
            @Override
            public Object invoke() {
                return this.buildComponent();
            }

            public final AppComponent buildComponent() {
                // Combines the base component obtained from BaseApplication with a DatabaseModule
                // bound to this App as context.
                AppComponent component = DaggerAppComponent.builder().baseAppComponent(App.this.getBaseAppComponent()).databaseModule(new DatabaseModule((Context) App.this)).build();
                return component;
            }
        }));
        // Assigned during construction, before onCreate, so the static accessors see this App as
        // soon as it exists.
        instance = this;
    }

    public static final class Companion {
        public final App getInstance() {
            return App.getInstance();
        }

        public final App getApp() {
            return App.getInstance();
        }

        private Companion() {
        }

        /**
         * Public constructor taking an unused marker, which delegates to the private one; the
         * static Companion field creates the single instance with null.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}
