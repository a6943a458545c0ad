/*
 * Settings screen that wires each row and toggle to a preference flip, a navigation call or a
 * presenter request. Its presenter is injected through a Dagger subcomponent that is built lazily
 * on the first getComponent call. The presenter pushes values back through the show* and set* view
 * methods, which write to views looked up through findView's per-id cache. injectDependencies has
 * to run before any click that reaches getPresenter, or that call throws.
 */
package com.fenrelia.evvorix.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.BaseActivity2;
import com.fenrelia.evvorix.activity.SettingCodeAty;
import com.fenrelia.evvorix.activity.SettingLanguageAty;
import com.fenrelia.evvorix.activity.UserPolicyAty;
import com.fenrelia.evvorix.base.mvp.presenter.BasePresenter;
import com.fenrelia.evvorix.bean.MemberInfo;
import com.fenrelia.evvorix.constants.AppConstants;
import com.fenrelia.evvorix.di.component.SettingComponent;
import com.fenrelia.evvorix.di2.SettingModule;
import com.fenrelia.evvorix.mvp.contract.SettingContract;
import com.fenrelia.evvorix.presenter.SettingPresenter;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.utils.NavigationUtils;
import swl.com.requestframe.log.CipherUtil;

import java.util.HashMap;

import javax.inject.Inject;

public final class SettingAty extends BaseActivity2 implements SettingContract.SettingView {
    static final kotlin.reflect.KProperty[] propertyRefs = {(kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingAty.class), "mComponent", "getMComponent()Lcom/fenrelia/evvorix/dagger/component/SettingAtyComponent;"))};
    public SettingPresenter presenter;
    private HashMap viewCache;
    private final kotlin.Lazy componentLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new ComponentFactory());

    // Builds the component lazily on first access
    final class ComponentFactory extends Lambda implements kotlin.jvm.functions.Function0 {
        ComponentFactory() {
            super(0);
        }

        public final SettingComponent createComponent() {
            // Runs once per activity, because componentLazy keeps the first result and every later
            // getComponent call reuses it. getAppComponent must already work at that point, and
            // this activity is handed to SettingModule.
            return SettingAty.this.getAppComponent().getSettingSubcomponent().module(new SettingModule(SettingAty.this)).build();
        }

        @Override
        public Object invoke() {
            return createComponent();
        }
    }

    public SettingComponent getComponent() {
        return (SettingComponent) this.componentLazy.getValue();
    }

    @Override
    public Object getComponentInstance() {
        return getComponent();
    }

    @Override
    public void injectDependencies() {
        // Fills the presenter field through the @Inject method injectPresenter. Until this has
        // run, getPresenter and getBasePresenter throw.
        getComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_setting;
    }

    @Override
    public void bindClickListeners() {
        ((RelativeLayout) findView(R.id.settingAtyEditPwdLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openModifyPwd();
            }
        });
        ((ImageView) findView(R.id.settingAtyNetwork)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The icon is chosen from the value before the flip, then the stored flag is
                // negated. Example: if network is enabled, the off icon is shown and false is
                // stored. A second tap shows the open icon and stores true.
                if (getPreferences().isNetworkEnabled()) {
                    ((ImageView) findView(R.id.settingAtyNetwork)).setImageResource(R.drawable.set_icon_off);
                } else {
                    ((ImageView) findView(R.id.settingAtyNetwork)).setImageResource(R.drawable.set_icon_open);
                }
                getPreferences().setNetworkEnabled(!getPreferences().isNetworkEnabled());
            }
        });
        ((ImageView) findView(R.id.settingAtyLoad)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (getPreferences().isLoadEnabled()) {
                    ((ImageView) findView(R.id.settingAtyLoad)).setImageResource(R.drawable.set_icon_off);
                } else {
                    ((ImageView) findView(R.id.settingAtyLoad)).setImageResource(R.drawable.set_icon_open);
                }
                // This toggle flips the load preference the same way as the network toggle: it
                // reads the old value, sets the opposite icon, then stores the negation.
                getPreferences().setLoadEnabled(!getPreferences().isLoadEnabled());
            }
        });
        ((RelativeLayout) findView(R.id.settingAtyCacheLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingPresenter settingPresenter = getPresenter();
                TextView textView = (TextView) findView(R.id.settingAtyCache);
                Intrinsics.checkExpressionValueIsNotNull((Object) textView, "settingAtyCache");
                // The presenter receives the cache size text currently on screen, which is the
                // last value written by showCacheSize.
                settingPresenter.onClearCacheClicked(textView.getText().toString());
            }
        });
        ((RelativeLayout) findView(R.id.settingAtyLanguageLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NavigationUtils.startActivityByClass(SettingAty.this, SettingLanguageAty.class);
            }
        });
        ((RelativeLayout) findView(R.id.settingAtyFeedbackLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openFeedback();
            }
        });
        ((RelativeLayout) findView(R.id.settingAtyContactLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openContactWeb();
            }
        });
        ((RelativeLayout) findView(R.id.settingAtyAboutLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NavigationUtils.startActivityByClass(SettingAty.this, AboutAty.class);
            }
        });
        ((RelativeLayout) findView(R.id.settingAtyServiceLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The literal key becomes the intent extra through PolicyExtraSetter, and
                // UserPolicyAty reads it under its type key.
                openUserPolicy("user_agreement");
            }
        });
        ((RelativeLayout) findView(R.id.settingAtyPolicyLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // This row uses the same path as the service row, differing only in the key string
                // passed.
                openUserPolicy("privacy_policy");
            }
        });
        ((RelativeLayout) findView(R.id.settingAtyUpdateLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getPresenter().checkUpdate();
            }
        });
        ((RelativeLayout) findView(R.id.settingAtyCodeLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NavigationUtils.startActivityByClass(SettingAty.this, SettingCodeAty.class);
            }
        });
    }

    @Override
    public void showEditPwdLayout() {
        RelativeLayout relativeLayout = (RelativeLayout) findView(R.id.settingAtyEditPwdLayout);
        Intrinsics.checkExpressionValueIsNotNull((Object) relativeLayout, "settingAtyEditPwdLayout");
        // The row is shown only when the presenter asks for it.
        relativeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVersion(String str) {
        Intrinsics.checkParameterIsNotNull(str, "versionName");
        // The version text replaces whatever the update row was showing. A null name fails the
        // Kotlin null check before any view is touched.
        TextView textView = (TextView) findView(R.id.settingAtyUpdate);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "settingAtyUpdate");
        textView.setText(str);
    }

    @Override
    public void showNewVersionBadge() {
        TextView textView = (TextView) findView(R.id.settingAtyUpdateNew);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "settingAtyUpdateNew");
        // The badge is only ever made visible here; nothing on this screen hides it again.
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCacheSize(String str) {
        Intrinsics.checkParameterIsNotNull(str, "cacheSize");
        TextView textView = (TextView) findView(R.id.settingAtyCache);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "settingAtyCache");
        // This is also the text the cache row's click handler later reads back and passes to
        // onClearCacheClicked.
        textView.setText(str);
    }

    @Override
    public void showLanguage(String str) {
        Intrinsics.checkParameterIsNotNull(str, "string");
        TextView textView = (TextView) findView(R.id.settingAtyLanguage);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "settingAtyLanguage");
        textView.setText(str);
    }

    @Override
    public void showNetworkState(boolean z) {
        // This uses the same mapping as the click handlers: true shows the open icon and false
        // shows the off icon. Only the icon changes; the stored preference is left alone.
        if (z) {
            ((ImageView) findView(R.id.settingAtyNetwork)).setImageResource(R.drawable.set_icon_open);
        } else {
            ((ImageView) findView(R.id.settingAtyNetwork)).setImageResource(R.drawable.set_icon_off);
        }
    }

    @Override
    public void showLoadState(boolean z) {
        if (z) {
            ((ImageView) findView(R.id.settingAtyLoad)).setImageResource(R.drawable.set_icon_open);
        } else {
            ((ImageView) findView(R.id.settingAtyLoad)).setImageResource(R.drawable.set_icon_off);
        }
    }

    @Override
    public void setCacheSize(String size) {
        // Each set* callback forwards to its show* counterpart, so both entry points update the
        // same view and carry the same null check.
        showCacheSize(size);
    }

    @Override
    public void setLanguage(String language) {
        showLanguage(language);
    }

    @Override
    public void setVersionName(String versionName) {
        showVersion(versionName);
    }

    @Override
    public void showVerifiedBadge() {
        // On this screen, verification is shown by revealing the password edit row rather than a
        // separate badge.
        showEditPwdLayout();
    }

    // This screen has no row for the channel, the stored version or a debug entry.
    @Override
    public void setChannel(String channel) {
    }

    @Override
    public void setVersion(String version) {
    }

    @Override
    public void showDebugEntry() {
    }

    public void bindPresenter(SettingContract.SettingPresenterContract settingPresenterContract) {
        // This only checks for null. The field that getPresenter reads is assigned by
        // injectPresenter, not here.
        Intrinsics.checkParameterIsNotNull(settingPresenterContract, "presenter");
    }

    @Override
    public void setPresenter(Object presenterContract) {
        // An argument that is not a SettingPresenterContract throws ClassCastException before
        // bindPresenter runs.
        bindPresenter((SettingContract.SettingPresenterContract) presenterContract);
    }

    @Override
    public BasePresenter getBasePresenter() {
        // This goes through getPresenter, so it throws the same uninitialized-property error when
        // called before injection.
        return (BasePresenter) getPresenter();
    }

    public SettingPresenter getPresenter() {
        SettingPresenter settingPresenter = this.presenter;
        if (settingPresenter == null) {
            // If injection has not run yet, this throws an uninitialized-property error naming
            // mPresenter instead of returning null.
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        return settingPresenter;
    }

    @Inject
    public void injectPresenter(SettingPresenter settingPresenter) {
        Intrinsics.checkParameterIsNotNull(settingPresenter, "<set-?>");
        this.presenter = settingPresenter;
    }

    private final void openUserPolicy(String str) {
        // PolicyExtraSetter adds the policy name to the Intent that NavigationUtils builds for
        // UserPolicyAty.
        NavigationUtils.startActivityWithExtras(this, UserPolicyAty.class, new PolicyExtraSetter(str));
    }

    private final void openModifyPwd() {
        NavigationUtils.startActivityByClass(this, ModifyPwdAty.class);
    }

    // Opens the help page with the encoded user id and the current language
    private final void openFeedback() {
        String helpUrl = AppConstants.INSTANCE.getHelpUrl();
        try {
            // The query string is appended only if encryption, the user id lookup and the language
            // lookup all succeed. If any of them throws, the assignment never completes and
            // helpUrl keeps the plain base URL, which is still opened.
            helpUrl = helpUrl + "?data=" + CipherUtil.encrypt(String.valueOf(MemberInfo.INSTANCE.getUserInfo().getUid())) + "&lang=" + PortalRepository.companion.getInstance().getLanguageCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        NavigationUtils.startWebView(this, helpUrl, false, false);
    }

    private final void openContactWeb() {
        // This uses the same startWebView call as the feedback page, differing only in the URL and
        // the last flag being true.
        NavigationUtils.startWebView(this, AppConstants.INSTANCE.getCallMeUrl(), false, true);
    }

    // Looks up each view once and caches it by id
    @Override
    public View findView(int i) {
        // The map is created on the first lookup and lives as long as the activity instance.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A stored null counts as a miss, so an id that findViewById cannot find is searched again
        // on every call.
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
