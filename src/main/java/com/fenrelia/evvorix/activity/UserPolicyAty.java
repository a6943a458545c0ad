/*
 * Shows one of three policy documents in a WebView, picked by the string extra stored under
 * TYPE_KEY in the launching intent. initViews first wires the back arrow. It then calls
 * loadTitleAndUrl, which matches the type to set the header text and choose the simplified-Chinese
 * page or its English counterpart, using a language check computed once. Last, loadUrl enables
 * JavaScript and loads that page. The type, the language flag and the injection component are each
 * Kotlin lazies evaluated on first use, and inject() has the component fill the presenter through
 * the @Inject setter.
 */
package com.fenrelia.evvorix.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.base.mvp.contract.BasePresenter;
import com.fenrelia.evvorix.di.component.UserPolicyComponent;
import com.fenrelia.evvorix.di2.UserPolicyModule;
import com.fenrelia.evvorix.mvp.contract.UserPolicyContract;
import com.fenrelia.evvorix.mvp.contract.PlaceholderContract;
import com.fenrelia.evvorix.presenter.PlaceholderPresenter;
import com.fenrelia.evvorix.utils.NavigationUtils;

import java.util.HashMap;

import javax.inject.Inject;

public final class UserPolicyAty extends BaseActivity2 implements UserPolicyContract.UserPolicyView {
    public PlaceholderPresenter presenter;
    // Property metadata for the lazy delegates
    static final kotlin.reflect.KProperty[] delegatedProperties = new kotlin.reflect.KProperty[]{(kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UserPolicyAty.class), "type", "getType()Ljava/lang/String;")), (kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UserPolicyAty.class), "isSimplifiedChinese", "isSimplifiedChinese()Z")), (kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UserPolicyAty.class), "mComponent", "getMComponent()Lcom/fenrelia/evvorix/dagger/component/UserPolicyAtyComponent;"))};
    private final kotlin.Lazy type$delegate;
    private final kotlin.Lazy isSimplifiedChinese$delegate;
    private final kotlin.Lazy component$delegate;
    /**
     * Set by loadTitleAndUrl; it stays null when the type matches none of the three cases.
     */
    private String url;
    private HashMap viewCache;
    /**
     * TypeProvider reads the intent extra under this key; the static block assigns the same value
     * again.
     */
    private static String TYPE_KEY = "type";
    public static final Companion Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker)null);

    /**
     * Loads the given page. A null url, which is what remains when no type matched, is passed to
     * WebView.loadUrl as an empty string.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    private final void loadUrl(String url) {
        WebView webView = (WebView)this.getView(R.id.userPolicyWebView);
        // Kotlin null check: throws if the layout yields no userPolicyWebView.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(webView, "userPolicyWebView");
        WebSettings settings = webView.getSettings();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(settings, "userPolicyWebView.settings");
        // JavaScript is switched on for every page this screen loads.
        settings.setJavaScriptEnabled(true);
        ((WebView)this.getView(R.id.userPolicyWebView)).loadUrl(url != null?url:"");
    }

    public static final String getTypeKey() {
        return TYPE_KEY;
    }

    private final String getType() {
        // Reads the intent extra only on the first call, so later changes to the intent are not
        // seen.
        return (String)this.type$delegate.getValue();
    }

    private final boolean isSimplifiedChinese() {
        // Unboxes the Boolean that SimplifiedChineseCheck produced on first use, so the language
        // choice is fixed for the life of this activity.
        return ((Boolean)this.isSimplifiedChinese$delegate.getValue()).booleanValue();
    }

    private final void loadTitleAndUrl() {
        String type = this.getType();
        // Branches on String.hashCode, and each case then confirms with equals. A string that
        // shares a hash but differs returns early with no title or URL set. A type matching no
        // case falls out of the switch with both left untouched.
        switch(type.hashCode()) {
        case -1752090986:
            if(!type.equals("user_agreement")) {
                return;
            }

            TextView agreementTitle = (TextView)this.getView(R.id.userPolicyTitle);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(agreementTitle, "userPolicyTitle");
            agreementTitle.setText((CharSequence)NavigationUtils.getStringById(R.string.mine_setting_user_agreement_title));
            // Example: for "user_agreement" on a simplified-Chinese setup the Chinese terms page
            // is chosen; otherwise the English-suffixed one.
            this.url = this.isSimplifiedChinese()?"http://www.streamportal.example/mapp/terms.html":"http://www.streamportal.example/mapp/terms_en.html";
            break;
        case 926873033:
            if(!type.equals("privacy_policy")) {
                return;
            }

            TextView privacyTitle = (TextView)this.getView(R.id.userPolicyTitle);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(privacyTitle, "userPolicyTitle");
            privacyTitle.setText((CharSequence)NavigationUtils.getStringById(R.string.mine_setting_privacy_policy_title));
            // Same pattern for the privacy page: true gives the Chinese page, false the English
            // one.
            this.url = this.isSimplifiedChinese()?"http://www.streamportal.example/mapp/privacy.html":"http://www.streamportal.example/mapp/privacy_en.html";
            break;
        case 1129115540:
            if(!type.equals("vip_policy")) {
                return;
            }

            TextView vipTitle = (TextView)this.getView(R.id.userPolicyTitle);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(vipTitle, "userPolicyTitle");
            vipTitle.setText((CharSequence)NavigationUtils.getStringById(R.string.vip_policy_title));
            // As the last case it needs no break, since the switch ends here either way.
            this.url = this.isSimplifiedChinese()?"http://www.streamportal.example/mapp/vip.html":"http://www.streamportal.example/mapp/vip_en.html";
        }

    }

    public UserPolicyAty() {
        final class TypeProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            TypeProvider() {
                super(0);
            }

            public final String getTypeValue() {
                return UserPolicyAty.this.getIntent().getStringExtra(UserPolicyAty.Companion.getTypeKey());
            }

            @Override
            public Object invoke() {
                return getTypeValue();
            }
        }
        // The type extra is read on the first getType call, which comes from loadTitleAndUrl
        // during initViews.
        this.type$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0)new TypeProvider());
        // The shared SimplifiedChineseCheck instance serves as the initializer, while each
        // activity caches its own result.
        this.isSimplifiedChinese$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0)SimplifiedChineseCheck.INSTANCE);
        final class ComponentProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            ComponentProvider() {
                super(0);
            }

            public final UserPolicyComponent createComponent() {
                return UserPolicyAty.this.getAppComponent().getUserPolicySubcomponent()
                        .module(new UserPolicyModule((UserPolicyContract.UserPolicyView)UserPolicyAty.this)).build();
            }

            @Override
            public Object invoke() {
                return createComponent();
            }
        }
        // The component is built on the first getComponent call, with a UserPolicyModule wrapping
        // this activity as the view.
        this.component$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0)new ComponentProvider());
    }

    public PlaceholderPresenter getPresenter() {
        PlaceholderPresenter current = this.presenter;
        // Throws UninitializedPropertyAccessException when called before the @Inject setter has
        // run.
        if(current == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        return current;
    }

    public void setPresenter(PlaceholderContract.Presenter presenter) {
        // Only passes the argument to Intrinsics.checkParameterIsNotNull, and the field is not set here.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(presenter, "presenter");
    }

    @Inject
    public void setPresenter(PlaceholderPresenter presenter) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
        this.presenter = presenter;
    }

    @Override
    public View getView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null lookup result is stored too, but it reads as a miss, so the id is looked up again
        // next time.
        View cached = (View)this.viewCache.get(Integer.valueOf(id));
        View view = cached;
        if(cached == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public UserPolicyComponent getComponent() {
        return (UserPolicyComponent)this.component$delegate.getValue();
    }

    @Override
    public void inject() {
        // The first use builds the component, which then injects the presenter.
        this.getComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_user_policy;
    }

    @Override
    public void initViews() {
        ((ImageView)this.getView(R.id.atyBack)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                UserPolicyAty.this.finish();
            }
        }));
        // The order matters: loadTitleAndUrl sets url, and loadUrl reads it next. Swapped, the
        // still-null url would be loaded as an empty string.
        this.loadTitleAndUrl();
        this.loadUrl(this.url);
    }

    @Override
    public BasePresenter getBasePresenter() {
        // Returns the same presenter as getPresenter, so it throws just the same before injection.
        return (BasePresenter)this.getPresenter();
    }

    @Override
    public Object getComponentHolder() {
        // Exposes the lazily built component; calling this builds it if it does not exist yet.
        return this.getComponent();
    }

    @Override
    public void setPresenter(Object presenter) {
        // Any object that is not a PlaceholderContract.Presenter throws ClassCastException here.
        this.setPresenter((PlaceholderContract.Presenter)presenter);
    }

    static {
        // Reassigns the value already given at the declaration; both give the same key.
        TYPE_KEY = "type";
    }

    /**
     * Static access point for TYPE_KEY, reached as UserPolicyAty.Companion.getTypeKey(), as
     * TypeProvider does.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only lets the static field initializer
         * create the single Companion.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final String getTypeKey() {
            return UserPolicyAty.getTypeKey();
        }
    }
}
