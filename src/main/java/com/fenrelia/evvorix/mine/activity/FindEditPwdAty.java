/*
 * Runs the second step of a phone password reset. It reads the phone number and area code from the
 * launching intent, shows the number, and starts a 60-second countdown on the send-code view as
 * soon as it is created. Tapping that view asks SmsCodeManager for a new code. The commit button
 * checks the two password fields and the code locally, asks SmsCodeManager to verify the code, and
 * calls the member API's resetPassword only if verification succeeds. A successful reset shows a
 * toast and returns to LoginAty.
 */
package com.fenrelia.evvorix.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.sms.SmsCodeManager;
import com.fenrelia.evvorix.utils.ButtonStateBinder;
import com.fenrelia.evvorix.utils.CommonUtils;
import com.fenrelia.evvorix.utils.LoadingSubscriber;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.utils.ToastUtils;
import com.fenrelia.evvorix.utils.e.CodeCountDownTimer;
import com.fenrelia.evvorix.view.CleanableEditText;
import com.fenrelia.evvorix.view.DivisionLineView;
import com.fenrelia.evvorix.view.EvvorixButton;
import com.fenrelia.evvorix.view.PasswordToggleEditText;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import rx.Observable;
import rx.Subscriber;

import swl.com.requestframe.memberSystem.response.BaseResponse;

public final class FindEditPwdAty extends BaseActivity {
    /**
     * Kotlin property metadata for the two lazy delegates: index 0 describes number and index 1
     * describes areaCode. It is built once in the static block.
     */
    static final KProperty[] $$delegatedProperties;
    /**
     * Intent extra key for the phone number. NumberInitializer reads it back through
     * Companion.getPhoneNumberKey(), so any caller must store the number under this same key.
     */
    private static String phoneNumberKey;
    private static String areaCodeKey;
    /**
     * Wraps the number lookup in a lazy value because the activity's intent is only attached after
     * construction. The value is computed on the first getNumber() call, which here happens in
     * onCreate, and is then cached.
     */
    private final Lazy number$delegate;
    private final Lazy areaCode$delegate;
    /**
     * Null until onCreate creates it, which is why both uses check for null first.
     */
    private CodeCountDownTimer countDownTimer;
    /**
     * Id-to-view cache for findCachedView, created on first lookup.
     */
    private HashMap<Integer, View> _$_findViewCache;

    static {
        phoneNumberKey = "phone_number";
        areaCodeKey = "area_code";
        $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FindEditPwdAty.class), "number", "getNumber()Ljava/lang/String;")),
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FindEditPwdAty.class), "areaCode", "getAreaCode()Ljava/lang/String;"))};
        // Companion must be assigned here, before any instance's lazy initializer calls
        // Companion.getPhoneNumberKey() or getAreaCodeKey().
        Companion = new FindEditPwdAty.Companion((DefaultConstructorMarker) null);
    }

    public FindEditPwdAty() {
        // Both values are read lazily from the launching intent's extras
        final class NumberInitializer extends Lambda implements Function0 {
            NumberInitializer() {
                super(0);
            }

            /**
             * getStringExtra returns null when the extra is absent. That null then flows into the
             * account label, the SMS send and the reset request.
             */
            public final String compute() {
                return FindEditPwdAty.this.getIntent().getStringExtra(FindEditPwdAty.Companion.getPhoneNumberKey());
            }

            @Override
            public Object invoke() {
                return compute();
            }
        }
        number$delegate = LazyKt.lazy((Function0) new NumberInitializer());
        final class AreaCodeInitializer extends Lambda implements Function0 {
            AreaCodeInitializer() {
                super(0);
            }

            public final String compute() {
                return FindEditPwdAty.this.getIntent().getStringExtra(FindEditPwdAty.Companion.getAreaCodeKey());
            }

            @Override
            public Object invoke() {
                return compute();
            }
        }
        areaCode$delegate = LazyKt.lazy((Function0) new AreaCodeInitializer());
    }

    /**
     * The first call runs NumberInitializer and later calls return the same cached string.
     */
    public final String getNumber() {
        return (String)this.number$delegate.getValue();
    }

    public final String getAreaCode() {
        return (String)this.areaCode$delegate.getValue();
    }

    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findCachedView call, since the lookups go through
        // findViewById on this content.
        this.setContentView(R.layout.aty_find_edit_pwd);

        // The timer runs for 60000 ms with a 1000 ms tick, so it fires 60 ticks on the mTextSend
        // view. It starts right away, before the user taps send.
        this.countDownTimer = new CodeCountDownTimer(60000L, 1000L, (TextView)this.findCachedView(R.id.mTextSend));
        CodeCountDownTimer timer = this.countDownTimer;
        if(timer != null) {
            timer.start();
        }

        TextView accountView = (TextView)this.findCachedView(R.id.mTextAccount);
        accountView.setText((CharSequence)this.getNumber());
        ((TextView)this.findCachedView(R.id.mTextSend)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                sendSmsCode();
            }
        }));
        this.initInputs();
        this.setupCommitButton();
    }

    protected void onDestroy() {
        super.onDestroy();
        CodeCountDownTimer timer = this.countDownTimer;
        if(timer != null) {
            // Calls onFinish on the timer, but only if onCreate got far enough to create it.
            timer.onFinish();
        }

    }

    /**
     * Passes the number, new password, area code and verified code to resetPassword in that
     * argument order. The request is composed with BaseActivity's bindToLifecycle(). Only
     * onSuccess is overridden here; every other outcome is left to LoadingSubscriber, which is
     * built with this activity.
     */
    private final void resetPassword(String newPassword, String code) {
        PortalRepository.Companion.getInstance().getMemberApi().resetPassword(this.getNumber(), newPassword, this.getAreaCode(), code)
                .compose((Observable.Transformer) bindToLifecycle())
                .subscribe((Subscriber) new LoadingSubscriber<BaseResponse>((Activity) this) {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        ToastUtils.INSTANCE.showToast(R.string.find_pwd_success);
                        FindEditPwdAty.this.goToLogin();
                    }
                });
    }

    /**
     * Requests a code of the type given by getTypeThree for the same number and area code, and
     * hands over the send view. The result goes only to SmsCodeCallback, so this screen takes no
     * action on it.
     */
    private final void sendSmsCode() {
        SmsCodeManager manager = SmsCodeManager.instance;
        BaseActivity activity = (BaseActivity)this;
        String number = this.getNumber();
        String areaCode = this.getAreaCode();
        String codeType = SmsCodeManager.instance.getTypeThree();
        TextView sendView = (TextView)this.findCachedView(R.id.mTextSend);
        manager.sendCode(activity, number, areaCode, codeType, sendView, (SmsCodeManager.SmsListener)(new SmsCodeCallback()));
    }

    /**
     * Wires three things. The divider line1 turns the theme color while the code field has focus
     * and grey otherwise. ButtonStateBinder is given the inputs and the commit button. Done on the
     * repeat-password keyboard triggers a commit.
     */
    private final void initInputs() {
        ((CleanableEditText)this.findCachedView(R.id.mEditCode)).setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
            public final void onFocusChange(View it, boolean hasFocus) {
                if(hasFocus) {
                    ((DivisionLineView)FindEditPwdAty.this.findCachedView(R.id.line1))
                            .setBackgroundColor(FindEditPwdAty.this.getResources().getColor(R.color
                                    .evvorix_theme_color));
                } else {
                    ((DivisionLineView)FindEditPwdAty.this.findCachedView(R.id.line1))
                            .setBackgroundColor(FindEditPwdAty.this.getResources().getColor(R.color.color_e3e3e3));
                }

            }
        }));
        // The binder gets the two password fields, the code field and the commit button, in that
        // order. How the button state follows the fields is decided inside ButtonStateBinder.
        ButtonStateBinder binder = ButtonStateBinder.instance;
        EditText newPwdView = (PasswordToggleEditText)FindEditPwdAty.this.findCachedView(R.id.mEditNewPwd);
        binder.bind(newPwdView, (EditText)((PasswordToggleEditText)FindEditPwdAty.this.findCachedView(R.id.mEditNewPwdAgain)),
                (EditText)((CleanableEditText)FindEditPwdAty.this.findCachedView(R.id.mEditCode)),
                (Button)((EvvorixButton)FindEditPwdAty.this.findCachedView(R.id.mButtonCommit)));
        ((PasswordToggleEditText)this.findCachedView(R.id.mEditNewPwdAgain))
                .setOnEditorActionListener((android.widget.TextView.OnEditorActionListener)(new
                                                                                                   android.widget.TextView.OnEditorActionListener() {
            public final boolean onEditorAction(TextView
                                                        view, int actionId, KeyEvent event) {
                // Only IME_ACTION_DONE triggers a commit, and it goes through the same checks as a
                // tap. Returning true consumes every editor action, including non-Done ones, so no
                // default editor handling runs for this field.
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    ((EvvorixButton)FindEditPwdAty.this.findCachedView(R.id.mButtonCommit)).performClick();
                }

                return true;
            }
        }));
    }

    /**
     * Checks run in a fixed order, and each failure shows its own toast and stops. The order is:
     * the isAlphanumericPassword check on the new password, exact equality with the repeat, then a
     * non-empty code. Example: a new password that passes the format check but whose repeat
     * differs by one character shows only ensure_new_pwd_not_match, and no request is made.
     */
    private final void setupCommitButton() {
        ((EvvorixButton)this.findCachedView(R.id.mButtonCommit)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                String newPwd = ((PasswordToggleEditText)FindEditPwdAty.this.findCachedView(R.id.mEditNewPwd)).getText().toString();
                if(CommonUtils.isAlphanumericPassword(newPwd)) {
                    String firstPwd = ((PasswordToggleEditText)FindEditPwdAty.this.findCachedView(R.id.mEditNewPwd)).getText()
                            .toString();
                    String secondPwd = ((PasswordToggleEditText)FindEditPwdAty.this.findCachedView(R.id.mEditNewPwdAgain))
                            .getText().toString();
                    // Intrinsics.areEqual is a null-safe equals. Both sides come from
                    // getText().toString(), so the match is exact and case-sensitive.
                    if(Intrinsics.areEqual(firstPwd, secondPwd)) {
                        com.fenrelia.evvorix.view.CleanableEditText codeView = (CleanableEditText)FindEditPwdAty.this.findCachedView(R.id.mEditCode);
                        // An empty code is rejected locally before any verification request is
                        // made.
                        if(TextUtils.isEmpty((CharSequence)codeView.getText())) {
                            ToastUtils.INSTANCE.showToast(R.string.register_phone_code_standard);
                        } else {
                            final String code = ((CleanableEditText)FindEditPwdAty.this.findCachedView(R.id.mEditCode))
                                    .getText().toString();
                            final String confirmedPwd = ((PasswordToggleEditText)FindEditPwdAty.this.findCachedView(R.id
                                    .mEditNewPwdAgain)).getText().toString();
                            // The reset is sent only from this listener's success branch. It uses
                            // the repeat field's text, which equals the first password after the
                            // check above, together with the code that was verified.
                            SmsCodeManager.instance.verifyCode((BaseActivity)FindEditPwdAty.this,
                                    FindEditPwdAty.this.getNumber(), FindEditPwdAty.this.getAreaCode(),
                                    code, (SmsCodeManager.SmsListener)(new SmsCodeManager.SmsListener() {
                                        @Override
                                        public void onResult(boolean result) {
                                            if(result) {
                                                NavigationUtils.consume((Object)this, "check code ok");
                                                FindEditPwdAty.this.resetPassword(confirmedPwd, code);
                                            } else {
                                                // On failure this branch shows no toast and leaves
                                                // every field as it is.
                                                NavigationUtils.consume((Object)this, "check code failed");
                                            }

                                        }
                                    }));
                        }
                    } else {
                        ToastUtils.INSTANCE.showToast(R.string.ensure_new_pwd_not_match);
                    }
                } else {
                    ToastUtils.INSTANCE.showToast(R.string.pwd_input_error);
                }

            }
        }));
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings back an existing LoginAty in the task and removes the
     * activities above it. finish() closes this screen as well, whether or not it was above
     * LoginAty.
     */
    private final void goToLogin() {
        Intent intent = new Intent(getContext(), LoginAty.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Gives static access to the two intent keys. The static getters below return the same fields.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getPhoneNumberKey() {
            return phoneNumberKey;
        }

        public final String getAreaCodeKey() {
            return areaCodeKey;
        }
    }

    public static final FindEditPwdAty.Companion Companion;

    public static final String getPhoneNumberKey() {
        return phoneNumberKey;
    }

    public static final String getAreaCodeKey() {
        return areaCodeKey;
    }

    /**
     * Looks each id up once and stores the result. A null result is stored too, but it fails the
     * view == null test, so the next call looks it up again and still finds a view that was added
     * later.
     */
    @Override
    public View findCachedView(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }

        View view = _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }

        return view;
    }
}
