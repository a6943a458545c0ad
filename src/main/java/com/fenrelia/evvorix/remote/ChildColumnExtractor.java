/*
 * Turns a column-contents response into its list of child columns; it is the map step of
 * EvvorixRepository.getChildColumns and runs after ColumnContentsValidator has accepted the
 * response.
 */
package com.fenrelia.evvorix.remote;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import rx.functions.Func1;

import swl.com.requestframe.cyhd.response.ChildColumnList;
import swl.com.requestframe.cyhd.response.GetColumnContentsResult;
import swl.com.requestframe.cyhd.response.GetColumnContentsResultData;

/**
 * 返回子栏目列表, 可能为null
 */
final class ChildColumnExtractor<T, R> implements Func1 {
    public static final ChildColumnExtractor INSTANCE = new ChildColumnExtractor();

    public final List<ChildColumnList> extractChildColumns(GetColumnContentsResult bean) {
        // Both checks throw when their value is null, so a response without data fails here rather
        // than yielding null.
        Intrinsics.checkExpressionValueIsNotNull((Object)bean, "bean");
        GetColumnContentsResultData data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "bean.data");
        return data.getChildColumnList();
    }

    @Override
    public Object call(Object o) {
        return this.extractChildColumns((GetColumnContentsResult)o);
    }
}
