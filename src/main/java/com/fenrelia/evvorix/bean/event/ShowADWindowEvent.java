package com.fenrelia.evvorix.bean.event;

/**
 * @描述 弹出广告窗口
 */
public final class ShowADWindowEvent {
}
