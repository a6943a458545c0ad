/*
 * Checks a column-contents response before its child columns are used; it is the filter step in
 * EvvorixRepository.getChildColumns. Because isValid either returns true or throws, the filter
 * never quietly drops an item, and a bad response ends the stream with an error.
 */
package com.fenrelia.evvorix.remote;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

import swl.com.requestframe.cyhd.response.GetColumnContentsResult;
import swl.com.requestframe.cyhd.response.GetColumnContentsResultData;

/**
 * 描述：
 *  检查栏目内容结果是否有效
 */
final class ColumnContentsValidator<T, R> implements Func1 {
    public static final ColumnContentsValidator INSTANCE = new ColumnContentsValidator();

    /**
     * 有效时返回true，无效时抛出异常
     */
    public final boolean isValid(GetColumnContentsResult columnContentsBean) {

        Intrinsics.checkExpressionValueIsNotNull((Object)columnContentsBean, "columnContentsBean");
        // Only a return code equal to "0" passes; a null or any other code, such as "1", throws at
        // once without the data being looked at.
        if (!Intrinsics.areEqual((Object)columnContentsBean.getReturnCode(), (Object)"0")) {
            throw (new NullPointerException("main column is null!"));
        } else if (columnContentsBean.getData() != null) {
            GetColumnContentsResultData data = columnContentsBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "columnContentsBean.data");
            // ChildColumnExtractor and RootColumnSelector read this list next, so it must be
            // non-null; an empty list still passes.
            if (data.getChildColumnList() != null) {
                return true;
            } else {
                throw (new NullPointerException("main column is null!"));
            }
        } else {
            // Results with null data are rejected.
            throw (new NullPointerException("main column is null!"));
        }
    }

    @Override
    public Object call(Object o) {
        return isValid((GetColumnContentsResult)o);
    }
}
