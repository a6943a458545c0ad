/*
 * Turns a column-contents response into its child column list inside ColumnPresenter's RxJava 1
 * chain, where it runs just before NonEmptyColumnFilter. One instance is built in the static
 * initializer and shared.
 */
package com.fenrelia.evvorix.presenter2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import rx.functions.Func1;

import swl.com.requestframe.cyhd.response.GetColumnContentsResult;
import swl.com.requestframe.cyhd.response.GetColumnContentsResultData;

final class ColumnContentsMapper<T, R> implements Func1 {
  public static final ColumnContentsMapper INSTANCE;

  @NotNull
  public final List extractChildColumns(@NotNull GetColumnContentsResult it) {
    // A null response or null data throws here, so the filter downstream never receives null from
    // this step.
    Intrinsics.checkExpressionValueIsNotNull(it, "it");
    GetColumnContentsResultData data = it.getData();
    Intrinsics.checkExpressionValueIsNotNull(data, "it.data");
    return data.getChildColumnList();
  }

  @Override
  public Object call(Object t) {
    // Input that is not a GetColumnContentsResult throws ClassCastException.
    return extractChildColumns((GetColumnContentsResult)t);
  }

  ColumnContentsMapper() {
  }

  static {
    ColumnContentsMapper instance = new ColumnContentsMapper();
    INSTANCE = instance;
  }
}
