package com.fenrelia.evvorix.mvp.contract.columntab;

import java.util.List;

/**
 * A column shown as tabs.
 */
public interface ColumnTabView {
    /** The view needs nothing from its presenter by default. */
    default void setPresenter(Object presenter) {
    }
    int getColumnId();
    void showTabs(List tabs);
    void showEmpty();
    void showError();
}
