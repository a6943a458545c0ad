/*
 * Callbacks for a list of child columns: loading shown and hidden, the columns, or an error code.
 */
package com.fenrelia.evvorix.mvp.contract.childcolumn;

import java.util.List;

import swl.com.requestframe.cyhd.response.ChildColumnList;

/**
 * A column's child columns.
 */
public interface ChildColumnView {
    void showLoading();
    void hideLoading();
    void showColumns(List<ChildColumnList> columns);
    void showError(String code);
}
