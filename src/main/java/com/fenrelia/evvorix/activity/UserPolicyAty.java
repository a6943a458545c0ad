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
import com.fenrelia.evvorix.mvp.presenter.UserPolicyPresenter;
import com.fenrelia.evvorix.utils.NavigationUtils;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Shows one policy page in a WebView, and the intent extra under TYPE_KEY picks which page and
 * title.
 */
public final class UserPolicyAty extends BaseActivity2 implements UserPolicyContract.UserPolicyView {
    public UserPolicyPresenter presenter;
    // Property metadata for the lazy delegates
    static final b.f.g[] delegatedProperties = new b.f.g[]{(b.f.g) b.c.b.r.a(new b.c.b.p(b.c.b.r.a(UserPolicyAty.class), "type", "getType()Ljava/lang/String;")), (b.f.g) b.c.b.r.a(new b.c.b.p(b.c.b.r.a(UserPolicyAty.class), "isSimplifiedChinese", "isSimplifiedChinese()Z")), (b.f.g) b.c.b.r.a(new b.c.b.p(b.c.b.r.a(UserPolicyAty.class), "mComponent", "getMComponent()Lcom/fenrelia/evvorix/dagger/component/UserPolicyAtyComponent;"))};
    private final b.b_2 type$delegate;
    private final b.b_2 isSimplifiedChinese$delegate;
    private final b.b_2 component$delegate;
    private String url;
    private HashMap viewCache;
    /**
     * The static block assigns the same value again, so change both together.
     */
    private static String TYPE_KEY = "type";
    public static final Companion Companion = new Companion((b.c.b.g)null);

    @SuppressLint({"SetJavaScriptEnabled"})
    private final void loadUrl(String url) {
        // A null url, left by an unrecognised type, loads an empty string instead.
        WebView webView = (WebView)this.getView(R.id.userPolicyWebView);
        b.c.b.i.a(webView, "userPolicyWebView");
        WebSettings settings = webView.getSettings();
        b.c.b.i.a(settings, "userPolicyWebView.settings");
        // Scripts are enabled before loading, so the page's JavaScript runs on first load.
        settings.setJavaScriptEnabled(true);
        ((WebView)this.getView(R.id.userPolicyWebView)).loadUrl(url != null?url:"");
    }

    public static final String getTypeKey() {
        return TYPE_KEY;
    }

    private final String getType() {
        b.b_2 delegate = this.type$delegate;
        b.f.g property = delegatedProperties[0];
        return (String)delegate.a();
    }

    private final boolean isSimplifiedChinese() {
        b.b_2 delegate = this.isSimplifiedChinese$delegate;
        b.f.g property = delegatedProperties[1];
        return ((Boolean)delegate.a()).booleanValue();
    }

    private final void loadTitleAndUrl() {
        // Any type besides the three handled leaves url null and the title unchanged.
        String type = this.getType();
        // The switch dispatches on the string hash, but each case still checks the exact string,
        // so a different value with the same hash returns early.
        switch(type.hashCode()) {
        case -1752090986:
            if(!type.equals("user_agreement")) {
                return;
            }

            TextView agreementTitle = (TextView)this.getView(R.id.userPolicyTitle);
            b.c.b.i.a(agreementTitle, "userPolicyTitle");
            agreementTitle.setText((CharSequence)NavigationUtils.getStringById(R.string.mine_setting_user_agreement_title));
            // Simplified-Chinese devices get the localized page, and all others get the English
            // variant.
            this.url = this.isSimplifiedChinese()?"http://www.streamportal.example/mapp/terms.html":"http://www.streamportal.example/mapp/terms_en.html";
            break;
        case 926873033:
            if(!type.equals("privacy_policy")) {
                return;
            }

            TextView privacyTitle = (TextView)this.getView(R.id.userPolicyTitle);
            b.c.b.i.a(privacyTitle, "userPolicyTitle");
            privacyTitle.setText((CharSequence)NavigationUtils.getStringById(R.string.mine_setting_privacy_policy_title));
            this.url = this.isSimplifiedChinese()?"http://www.streamportal.example/mapp/privacy.html":"http://www.streamportal.example/mapp/privacy_en.html";
            break;
        case 1129115540:
            if(!type.equals("vip_policy")) {
                return;
            }

            TextView vipTitle = (TextView)this.getView(R.id.userPolicyTitle);
            b.c.b.i.a(vipTitle, "userPolicyTitle");
            vipTitle.setText((CharSequence)NavigationUtils.getStringById(R.string.vip_policy_title));
            this.url = this.isSimplifiedChinese()?"http://www.streamportal.example/mapp/vip.html":"http://www.streamportal.example/mapp/vip_en.html";
        }

    }

    public UserPolicyAty() {
        final class TypeProvider extends b.c.b.j implements b.c.a.a_2 {
            TypeProvider() {
                super(0);
            }

            public final String getTypeValue() {
                // Reads the activity intent, so this must only be invoked once the activity is
                // attached and has its intent.
                return UserPolicyAty.this.getIntent().getStringExtra(UserPolicyAty.Companion.getTypeKey());
            }

            @Override
            public Object invoke() {
                return getTypeValue();
            }
        }
        this.type$delegate = b.c_2.a((b.c.a.a_2)new TypeProvider());
        // One stateless instance is shared, and the locale check runs when the delegate invokes
        // it.
        this.isSimplifiedChinese$delegate = b.c_2.a((b.c.a.a_2)SimplifiedChineseCheck.INSTANCE);
        final class ComponentProvider extends b.c.b.j implements b.c.a.a_2 {
            ComponentProvider() {
                super(0);
            }

            public final UserPolicyComponent createComponent() {
                // The module binds this activity as the view for the presenter the component
                // supplies.
                return UserPolicyAty.this.getAppComponent().userPolicyComponentBuilder()
                        .module(new UserPolicyModule((UserPolicyContract.UserPolicyView)UserPolicyAty.this)).build();
            }

            @Override
            public Object invoke() {
                return createComponent();
            }
        }
        this.component$delegate = b.c_2.a((b.c.a.a_2)new ComponentProvider());
    }

    public UserPolicyPresenter getPresenter() {
        // Assigned only by the @Inject setter during inject().
        UserPolicyPresenter current = this.presenter;
        if(current == null) {
            b.c.b.i.b("mPresenter");
        }

        return current;
    }

    public void setPresenter(UserPolicyContract.Presenter presenter) {
        // Only passes the argument to b.c.b.i.b, and the field is not set here.
        b.c.b.i.b(presenter, "presenter");
    }

    @Inject
    public void setPresenter(UserPolicyPresenter presenter) {
        b.c.b.i.b(presenter, "<set-?>");
        this.presenter = presenter;
    }

    @Override
    public View getView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A missing id caches null, so later lookups call findViewById again.
        View cached = (View)this.viewCache.get(Integer.valueOf(id));
        View view = cached;
        if(cached == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public UserPolicyComponent getComponent() {
        b.b_2 delegate = this.component$delegate;
        // Index 2 must match the mComponent entry, since 0 is type and 1 is isSimplifiedChinese.
        b.f.g property = delegatedProperties[2];
        return (UserPolicyComponent)delegate.a();
    }

    @Override
    public void inject() {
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
        // Must run before loadUrl, since it is what sets url from the type extra.
        this.loadTitleAndUrl();
        this.loadUrl(this.url);
    }

    @Override
    public BasePresenter getBasePresenter() {
        return (BasePresenter)this.getPresenter();
    }

    @Override
    public Object getComponentHolder() {
        return this.getComponent();
    }

    @Override
    public void setPresenter(Object presenter) {
        // Any object that is not a UserPolicyContract.Presenter throws ClassCastException here.
        this.setPresenter((UserPolicyContract.Presenter)presenter);
    }

    static {
        TYPE_KEY = "type";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(b.c.b.g constructorMarker) {
            this();
        }

        /**
         * Lets callers read the extra key through Companion.
         */
        public final String getTypeKey() {
            return UserPolicyAty.getTypeKey();
        }
    }
}
