package com.fenrelia.evvorix.mvp.contract.favorite;


/**
 * Editing the collection's three tabs.
 */
public interface FavoriteEditView {
    /** The view needs nothing from its presenter by default. */
    default void setPresenter(Object presenter) {
    }
    boolean canToggle(int index);
    int currentTab();
    void editTab0();
    void editTab1();
    void editTab2();
    void exitEditTab0();
    void exitEditTab1();
    void exitEditTab2();
    void showDeleteButton(int tab);
    void hideDeleteButton();
}
