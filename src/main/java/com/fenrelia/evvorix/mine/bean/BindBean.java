/*
 * Mutable holder for one account-binding row: icon and title resource ids, bound and main flags,
 * the account text and its Bind.BindAccount type. BindView reads every field when a bean is
 * assigned to its data. Fill the bean before setData, because changing it afterwards does not
 * repaint the row.
 */
package com.fenrelia.evvorix.mine.bean;

import kotlin.jvm.internal.Intrinsics;

import swl.com.requestframe.memberSystem.requestBody.Bind;

/**
 * <p>描述：绑定账号的数据bean
 * <p>
 */
public final class BindBean {
    private int iconId;

    private int titleId;

    private boolean bind;

    private boolean main;

    private String accountValue;

    /**
     * Defaults to phone, so a fresh bean never returns null from getBindAccount; the setter keeps
     * it that way by throwing on null.
     */
    private Bind.BindAccount bindAccount = Bind.BindAccount.phone;

    public final int getIconId() {
        return iconId;
    }

    public final int getTitleId() {
        return titleId;
    }

    public final boolean isBind() {
        return bind;
    }

    public final boolean isMain() {
        return main;
    }

    public final String getAccountValue() {
        return accountValue;
    }

    public final void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public final void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public final void setBind(boolean bind) {
        this.bind = bind;
    }

    public final void setMain(boolean main) {
        this.main = main;
    }

    public final void setAccountValue(String accountValue) {
        this.accountValue = accountValue;
    }

    public final Bind.BindAccount getBindAccount() {
        return bindAccount;
    }

    public final void setBindAccount(Bind.BindAccount bind) {
        Intrinsics.checkParameterIsNotNull(bind, "<set-?>");
        this.bindAccount = bind;
    }

    @Override
    public String toString() {
        // bindAccount is left out of this text.
        return "BindBean(iconId=" + this.iconId + ", titleId=" + this.titleId + ", isBind=" + this.bind + ", accountValue='" + this.accountValue + "', isMain=" + this.main + ")";
    }
}
