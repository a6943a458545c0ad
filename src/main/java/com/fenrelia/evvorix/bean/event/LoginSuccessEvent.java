package com.fenrelia.evvorix.bean.event;

/**
 * @释义：登录
 */
public final class LoginSuccessEvent {
}
