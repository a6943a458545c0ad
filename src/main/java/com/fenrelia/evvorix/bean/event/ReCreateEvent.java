package com.fenrelia.evvorix.bean.event;

/**
 * @釋義：再次创建
 */
public final class ReCreateEvent {
}
