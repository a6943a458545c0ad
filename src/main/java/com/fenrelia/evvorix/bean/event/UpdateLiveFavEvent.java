package com.fenrelia.evvorix.bean.event;

/**
 * @描述 更新直播收藏的事件
 */
public final class UpdateLiveFavEvent {
}
