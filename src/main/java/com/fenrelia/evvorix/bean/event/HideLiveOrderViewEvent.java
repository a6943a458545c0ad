package com.fenrelia.evvorix.bean.event;

/**
 * @描述 隐藏直播预约view的事件
 */
public final class HideLiveOrderViewEvent {
}
