/*
 * Validates a user name and password, then logs in through one of two PortalRepository requests.
 * login() takes the e-mail route when CommonUtils.isValidEmail accepts the name. Otherwise it
 * takes the phone route, but only if the name is digits only. Both routes require
 * isAlphanumericPassword to pass. A failed check shows a toast and stops, and success on either
 * request calls the view's loginSuccess().
 */
package com.fenrelia.evvorix.presenter;

import android.text.TextUtils;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.mvp.contract.LoginContract;
import com.fenrelia.evvorix.utils.CommonUtils;
import com.fenrelia.evvorix.utils.LoadingSubscriber;
import com.fenrelia.evvorix.utils.NavigationUtils;

import org.jetbrains.annotations.NotNull;

import javax.inject.Inject;

import swl.com.requestframe.memberSystem.response.LoginInfoResponse;

public final class LoginPresenter implements LoginContract.Presenter {

    @NotNull
    private final BaseActivity context;
    @NotNull
    private final LoginContract.View view;

    @Inject
    public LoginPresenter(@NotNull BaseActivity context, @NotNull LoginContract.View view) {
        this.context = context;
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {}

    @Override
    public void stop() {}

    public void login(@NotNull String userName, @NotNull String passWord) {
        // If either field is empty the method returns with no toast and no request.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(passWord)) {
            // E-mail addresses and phone numbers log in through different requests
            if (CommonUtils.isValidEmail(userName)) {
                if (!CommonUtils.isAlphanumericPassword(passWord)) {
                    this.context.showToast(NavigationUtils.getStringById(R.string.pwd_input_error));
                    return;
                }

                this.loginWithUsername(userName, passWord);
            } else {
                // Example: a name such as "0123abc" is neither an accepted e-mail nor all digits,
                // so the format-error toast is shown and nothing is sent. "0123456" goes on to the
                // password check.
                if (!CommonUtils.isDigitsOnly(userName)) {
                    this.context.showToast(NavigationUtils.getStringById(R.string.login_user_format_error));
                    return;
                }

                if (!CommonUtils.isAlphanumericPassword(passWord)) {
                    this.context.showToast(NavigationUtils.getStringById(R.string.pwd_input_error));
                    return;
                }

                this.loginWithMobile(userName, passWord);
            }
        }

    }

    /**
     * Only onSuccess is overridden, so failures are left to LoadingSubscriber's own handling,
     * which receives the activity. The request is also bound to the activity lifecycle.
     */
    private final void loginWithMobile(String userName, String passWord) {
        PortalRepository
                .Companion.getInstance()
                .loginByPhone(this.context, userName, passWord, true)
                .compose(this.context.bindToLifecycle())
                .subscribe(new LoadingSubscriber<LoginInfoResponse>(this.context) {
                    @Override
                    public void onSuccess(@NotNull LoginInfoResponse t) {
                        LoginPresenter.this.getView().loginSuccess();
                    }
                });
    }

    /**
     * Same flow as loginWithMobile but through loginByEmail; the same trailing true argument is
     * passed in both routes.
     */
    private final void loginWithUsername(String userName, String passWord) {
        PortalRepository
                .Companion.getInstance()
                .loginByEmail(this.context, userName, passWord, true)
                .compose(this.context.bindToLifecycle())
                .subscribe(new LoadingSubscriber<LoginInfoResponse>(this.context) {
                    @Override
                    public void onSuccess(@NotNull LoginInfoResponse t) {
                        LoginPresenter.this.getView().loginSuccess();
                    }
                });
    }

    @NotNull
    public final LoginContract.View getView() {
        return this.view;
    }
}
