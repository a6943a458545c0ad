package com.fenrelia.evvorix.mvp.contract;


/**
 * The user agreement and privacy policy page.
 */
public final class UserPolicyContract {

    public interface Presenter extends com.fenrelia.evvorix.base.mvp.BaseContract.Presenter {
    }

    public interface UserPolicyView extends PlaceholderContract.UserPolicyView {
    }

    private UserPolicyContract() {
    }
}
