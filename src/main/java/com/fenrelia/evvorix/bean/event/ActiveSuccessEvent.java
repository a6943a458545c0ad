package com.fenrelia.evvorix.bean.event;

/**
 * @释义：激活
 */
public final class ActiveSuccessEvent {
}
