package com.fenrelia.evvorix.bean.event;

/**
 * @释义：测试
 */
public final class EventBusTest {
}
