/*
 * Stateless RxJava map function that turns a ColumnContentsBean into its list of child columns;
 * ColumnTabPresenter2 uses the shared INSTANCE.
 */
package com.fenrelia.evvorix.presenter;

import java.util.List;

import rx.functions.Func1;

import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.entity.ColumnContentsBean;
import swl.com.requestframe.entity.ColumnContentsData;

final class ColumnBeanMapper<T, R> implements Func1<T, R> {
  public static final ColumnBeanMapper INSTANCE = new ColumnBeanMapper();

  public List<ChildColumn> extractChildColumns(ColumnContentsBean columnContentsBean) {
    // Assumes getData() is non-null; a null data object throws a NullPointerException, which the
    // map operator reports as an error on the stream.
    ColumnContentsData data = columnContentsBean.getData();
    return data.getChildColumnList();
  }

  @Override
  public Object call(Object p1) {
    return extractChildColumns((ColumnContentsBean) p1);
  }
}
