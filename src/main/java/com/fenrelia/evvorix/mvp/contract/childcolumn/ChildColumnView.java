package com.fenrelia.evvorix.mvp.contract.childcolumn;

import java.util.List;

/**
 * A column's child columns.
 */
public interface ChildColumnView {
    void showLoading();
    void hideLoading();
    void showColumns(List columns);
    void showError(String code);
}
