package com.fenrelia.evvorix.adapter;

import android.support.v4.app.Fragment;

/**
 * A tab of a TabPagerAdapter, under the top-level name the column and message presenters use.
 */
public class TabItem extends TabPagerAdapter.TabItem {

    public TabItem(String title, Fragment fragment, String pageTitle) {
        super(title, fragment, pageTitle);
    }
}
