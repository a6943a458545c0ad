/*
 * Collects a password to register by phone, with the phone, area code, check code and a from-login
 * flag each read lazily from the launching Intent. Submitting first checks the password locally,
 * then calls registerByPhone, and after a successful registration logs in right away with the same
 * phone and password. A loading dialog appears when registration starts and is hidden either on a
 * registration error code or when the login subscription unsubscribes. A successful login opens
 * MainAty or finishes this screen, depending on the from-login flag; a failed login sends the user
 * to LoginAty.
 */
package com.fenrelia.evvorix.mine.activity;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.activity.MainAty;
import com.fenrelia.evvorix.bean.MemberInfo;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.utils.ButtonStateBinder;
import com.fenrelia.evvorix.utils.CommonUtils;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.utils.ToastUtils;
import com.fenrelia.evvorix.view.CleanableEditText;
import com.fenrelia.evvorix.view.EvvorixButton;
import com.fenrelia.evvorix.view.LoadingDialog;
import com.fenrelia.evvorix.view.PasswordToggleEditText;

import java.util.HashMap;

import rx.functions.Action0;

import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.memberSystem.response.LoginInfoResponse;
import swl.com.requestframe.subscriber.ErrorSubscriber;

public final class EnterPwdAty extends BaseActivity {
    // Property metadata of the lazily read intent extras.
    static final kotlin.reflect.KProperty[] $$delegatedProperties = {
            (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EnterPwdAty.class), "phone", "getPhone()Ljava/lang/String;")),
            (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EnterPwdAty.class), "areaCode", "getAreaCode()Ljava/lang/String;")),
            (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EnterPwdAty.class), "checkCode", "getCheckCode()Ljava/lang/String;")),
            (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EnterPwdAty.class), "isFromLogin", "isFromLogin()Z"))};
    /**
     * Created lazily by findCachedView and keyed by the boxed view id.
     */
    private HashMap viewCache;
    /**
     * Each extra is read from getIntent() only on first access and then cached, so a later
     * setIntent is not reflected.
     */
    private final kotlin.Lazy phone$delegate = kotlin.LazyKt.lazy(new PhoneProvider());
    private final kotlin.Lazy areaCode$delegate = kotlin.LazyKt.lazy(new AreaCodeProvider());
    private final kotlin.Lazy checkCode$delegate = kotlin.LazyKt.lazy(new CheckCodeProvider());
    private final kotlin.Lazy isFromLogin$delegate = kotlin.LazyKt.lazy(new FromLoginProvider());
    /**
     * Returns null when the phone extra is absent; the cast does not check for it.
     */
    public final String getPhone() {
        return (String) this.phone$delegate.getValue();
    }

    // Looks up views by id once and keeps them for later calls.
    @Override
    public View findCachedView(int id) {
        // A null result from findViewById is stored as well, but null counts as a miss, so that id
        // is looked up again on every call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final String getAreaCode() {
        return (String) this.areaCode$delegate.getValue();
    }

    public final String getCheckCode() {
        return (String) this.checkCode$delegate.getValue();
    }

    /**
     * Unboxes the lazily read Boolean; an absent extra yields false through FromLoginProvider.
     */
    public final boolean isFromLogin() {
        return ((Boolean) this.isFromLogin$delegate.getValue()).booleanValue();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.aty_enter_pwd);
        ButtonStateBinder.INSTANCE.bind((PasswordToggleEditText) findCachedView(R.id.mEditPwd), (EvvorixButton) findCachedView(R.id.mButtonCommit));
        ((EvvorixButton) findCachedView(R.id.mButtonCommit)).setOnClickListener(new View.OnClickListener() {


            @Override
            public final void onClick(View view) {
                // Both fields are read at click time; typedCode is sent to registerByPhone
                // alongside the check code taken from the Intent.
                String password = ((PasswordToggleEditText) findCachedView(R.id.mEditPwd)).getText().toString();
                String typedCode = ((CleanableEditText) findCachedView(R.id.mEditCode)).getText().toString();
                // The password is validated before any network call, so a rejected password only
                // shows a toast and nothing is sent.
                if (!CommonUtils.isAlphanumericPassword(password)) {
                    ToastUtils.Companion.showToast(R.string.pwd_input_error);
                    return;
                }

                // Passes the uid of the current MemberInfo user together with the Intent extras
                // and the two typed values.
                PortalRepository.Companion.getInstance().registerByPhone(EnterPwdAty.this, EnterPwdAty.this.getPhone(), password, EnterPwdAty.this.getAreaCode(),
                        MemberInfo.INSTANCE.getUserInfo().getUid(), EnterPwdAty.this.getCheckCode(), typedCode)
                        .compose(EnterPwdAty.this.bindToLifecycle()).subscribe(new ErrorSubscriber<BaseResponse>() {


                    // Runs when the subscription starts, before any result arrives, so the dialog
                    // covers the whole register-then-login sequence.
                    @Override
                    public void onStart() {
                        FragmentManager fragmentManager = EnterPwdAty.this.getFragmentManager();
                        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "fragmentManager");
                        LoadingDialog.Companion.show(fragmentManager);
                    }

                    // On a registration error code no login follows, so the dialog has to be
                    // hidden here.
                    @Override
                    public void onErrorCode(String returnCode) {
                        Intrinsics.checkParameterIsNotNull(returnCode, "returnCode");
                        CommonUtils.showLocalizedToast(EnterPwdAty.this.getActivityContext(), returnCode);
                        LoadingDialog.Companion.hidden();
                    }

                    // Not an override: onNext calls it. It chains the login on the same password,
                    // and the dialog stays up until that login subscription unsubscribes.
                    public void onSuccess(BaseResponse t) {
                        Intrinsics.checkParameterIsNotNull(t, "t");
                        PortalRepository.Companion.getInstance()
                                .loginByPhone(EnterPwdAty.this, EnterPwdAty.this.getPhone(), password, true)
                                .compose(EnterPwdAty.this.bindToLifecycle())
                                .doOnUnsubscribe(new Action0() {
                                    // Registration has already succeeded at this point, so the
                                    // register_success toast is shown however the login ends; in
                                    // RxJava 1 the unsubscribe follows completion, an error or
                                    // lifecycle teardown.
                                    @Override
                                    public final void call() {
                                        ToastUtils.Companion.showToast(R.string.register_success);
                                        LoadingDialog.Companion.hidden();
                                        NavigationUtils.hideSoftKeyboard(EnterPwdAty.this);
                                    }
                                }).subscribe(new ErrorSubscriber<LoginInfoResponse>() {


                            // A failed login after a successful registration opens LoginAty
                            // through the clear-top function and closes this screen.
                            @Override
                            public void onErrorCode(String returnCode) {
                                Intrinsics.checkParameterIsNotNull(returnCode, "returnCode");
                                CommonUtils.showLocalizedToast(EnterPwdAty.this.getActivityContext(), returnCode);
                                NavigationUtils.startActivityWithExtras(EnterPwdAty.this, LoginAty.class, EnterPwdLoginIntent.INSTANCE);
                                EnterPwdAty.this.finish();
                            }

                            public void onLoginSuccess(LoginInfoResponse t) {
                                Intrinsics.checkParameterIsNotNull(t, "t");
                                // Coming from the login flow opens MainAty, and this activity is
                                // not finished in that branch; otherwise this screen just
                                // finishes.
                                if (EnterPwdAty.this.isFromLogin()) {
                                    NavigationUtils.startActivityWithExtras(EnterPwdAty.this, MainAty.class, EnterPwdMainIntent.INSTANCE);
                                } else {
                                    EnterPwdAty.this.finish();
                                }
                            }

                            // Forwards each login response to onLoginSuccess, which is a plain
                            // helper and not a subscriber callback.
                            @Override
                            public void onNext(LoginInfoResponse t) {
                                onLoginSuccess(t);
                            }
                        });
                    }

                    // Forwards each registration response to the onSuccess helper, which starts
                    // the login.
                    @Override
                    public void onNext(BaseResponse t) {
                        onSuccess(t);
                    }
                });
            }

        });
    }

    /**
     * Supplies the phone extra to the lazy delegate and returns null if the extra is absent.
     */
    final class PhoneProvider extends Lambda implements kotlin.jvm.functions.Function0 {
        PhoneProvider() {
            super(0);
        }

        public final String getPhone() {
            return EnterPwdAty.this.getIntent().getStringExtra("phone");
        }

        @Override
        public Object invoke() {
            return this.getPhone();
        }
    }

    /**
     * Supplies the areaCode extra to the lazy delegate and returns null if the extra is absent.
     */
    final class AreaCodeProvider extends Lambda implements kotlin.jvm.functions.Function0 {
        AreaCodeProvider() {
            super(0);
        }

        public final String getAreaCode() {
            return EnterPwdAty.this.getIntent().getStringExtra("areaCode");
        }

        @Override
        public Object invoke() {
            return this.getAreaCode();
        }
    }

    /**
     * Supplies the checkCode extra to the lazy delegate and returns null if the extra is absent.
     */
    final class CheckCodeProvider extends Lambda implements kotlin.jvm.functions.Function0 {
        CheckCodeProvider() {
            super(0);
        }

        public final String getCheckCode() {
            return EnterPwdAty.this.getIntent().getStringExtra("checkCode");
        }

        @Override
        public Object invoke() {
            return this.getCheckCode();
        }
    }

    /**
     * Reads the from-login flag under the key exposed by RegisterAty's Companion and defaults to
     * false.
     */
    final class FromLoginProvider extends Lambda implements kotlin.jvm.functions.Function0 {
        FromLoginProvider() {
            super(0);
        }

        public final boolean getFromLogin() {
            return EnterPwdAty.this.getIntent().getBooleanExtra(RegisterAty.Companion.getFromLoginKey(), false);
        }

        @Override
        public Object invoke() {
            // Returns a boxed Boolean, which isFromLogin unboxes.
            return this.getFromLogin();
        }
    }
}
