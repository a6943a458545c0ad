/*
 * Declares the login presenter and views: setPresenter takes Any, LoginView adds nothing and View2
 * adds a read-only TAG.
 */
package com.fenrelia.evvorix.mvp.contract

import com.fenrelia.evvorix.base.mvp.BaseContract

/**
 * Login by password.
 */
class LoginContract private constructor() {

    interface Presenter : BaseContract.Presenter

    interface View {
        fun setPresenter(presenter: Any)
        fun loginSuccess()
    }

    interface LoginView : View

    interface View2 : View {
        val TAG: String
    }
}
