package com.fenrelia.evvorix.bean.event;

/**
 * @释义：暂停
 */
public final class StopPlayEvent {
}
