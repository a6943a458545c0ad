/*
 * Turns a live-data response into its channel list, for use as an RxJava 1 map step such as the
 * one in LiveChannelPresenter.loadChannels. One shared instance is built in the static initializer
 * and reused.
 */
package com.fenrelia.evvorix.presenter2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.functions.Func1;

import swl.com.requestframe.cyhd.response.GetLiveDataResult;
import swl.com.requestframe.cyhd.response.GetLiveDataResultData;

import kotlin.jvm.internal.Intrinsics;

final class ChannelListMapper<T, R> implements Func1 {
  public static final ChannelListMapper INSTANCE;

  @NotNull
  public final List extractChannels(@NotNull GetLiveDataResult bean) {
    // These null checks throw before any value is returned, so a null bean or a null data object
    // fails the stream instead of sending null downstream.
    Intrinsics.checkExpressionValueIsNotNull(bean, "bean");
    GetLiveDataResultData data = bean.getData();
    Intrinsics.checkExpressionValueIsNotNull(data, "bean.data");
    return data.getChannelList();
  }

  @Override
  public Object call(Object it) {
    // Input that is not a GetLiveDataResult throws ClassCastException.
    return extractChannels((GetLiveDataResult)it);
  }

  ChannelListMapper() {
  }

  static {
    ChannelListMapper instance = new ChannelListMapper();
    INSTANCE = instance;
  }
}
