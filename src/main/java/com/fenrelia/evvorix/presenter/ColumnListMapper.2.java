package com.fenrelia.evvorix.presenter;

import java.util.List;

import rx.functions.Func1;

import swl.com.requestframe.cyhd.response.ChildColumnList;
import swl.com.requestframe.cyhd.response.GetColumnContentsResult;
import swl.com.requestframe.cyhd.response.GetColumnContentsResultData;

/**
 * Maps a column contents response to its child column list. Null data throws here, and the error
 * reaches the subscriber's onError.
 */
final class ColumnListMapper<T, R> implements Func1<T, R> {
  public static final ColumnListMapper INSTANCE = new ColumnListMapper();

  public List<ChildColumnList> extractChildColumns(GetColumnContentsResult it) {
    GetColumnContentsResultData data = it.getData();
    return data.getChildColumnList();
  }

  @Override
  public Object call(Object p1) {
    return extractChildColumns((GetColumnContentsResult) p1);
  }
}
