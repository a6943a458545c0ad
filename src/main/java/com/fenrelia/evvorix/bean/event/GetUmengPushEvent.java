package com.fenrelia.evvorix.bean.event;

/**
 * @释义：获取 Umeng 推送
 */
public final class GetUmengPushEvent {
}
