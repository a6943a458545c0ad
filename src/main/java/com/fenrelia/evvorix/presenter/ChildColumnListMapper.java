/*
 * Singleton RxJava mapping function that pulls the child column list out of a ColumnContentsBean's
 * data. ChildColumnPresenter maps the column query response through it, then hands the list to
 * ChildColumnFlattener.
 */
package com.fenrelia.evvorix.presenter;

import java.util.List;

import rx.functions.Func1;

import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.entity.ColumnContentsBean;
import swl.com.requestframe.entity.ColumnContentsData;

final class ChildColumnListMapper<T, R> implements Func1<T, R> {
    public static final ChildColumnListMapper INSTANCE;

    static {
        ChildColumnListMapper instance = new ChildColumnListMapper();
        INSTANCE = instance;
    }

    public final List<ChildColumn> toChildColumns(ColumnContentsBean columnContentsBean) {
        ColumnContentsData data = columnContentsBean.getData();
        return data.getChildColumnList();
    }

    @Override
    public Object call(Object value) {
        // A value that is not a ColumnContentsBean fails the cast here, inside the stream.
        return toChildColumns((ColumnContentsBean) value);
    }
}
