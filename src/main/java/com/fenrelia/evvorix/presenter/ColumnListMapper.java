/*
 * Rx mapping step that turns a column-contents response into its list of child columns. One
 * shared, stateless instance serves as the map function in request chains such as
 * Special1Presenter's.
 */
package com.fenrelia.evvorix.presenter;

import java.util.List;

import rx.functions.Func1;

import swl.com.requestframe.cyhd.response.ChildColumnList;
import swl.com.requestframe.cyhd.response.GetColumnContentsResult;
import swl.com.requestframe.cyhd.response.GetColumnContentsResultData;

final class ColumnListMapper implements Func1<GetColumnContentsResult, List<ChildColumnList>> {
    public static final ColumnListMapper INSTANCE = new ColumnListMapper();

    ColumnListMapper() {
    }

    /**
     * getData() is read without a null check, so a response without data throws here. Inside an Rx
     * map, that throw ends the stream through onError.
     */
    public final List<ChildColumnList> extractChildColumns(GetColumnContentsResult it) {
        GetColumnContentsResultData data = it.getData();
        return data.getChildColumnList();
    }

    @Override
    public List<ChildColumnList> call(GetColumnContentsResult it) {
        return extractChildColumns(it);
    }
}
