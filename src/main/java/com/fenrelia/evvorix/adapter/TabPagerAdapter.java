/*
 * Fragment pager driven by a list of TabItem records, each holding a fragment, a title and an
 * optional page title. getPageTitle passes the page title first and the title second to
 * NavigationUtils.firstNonEmpty. IndexedTabItem adds a fixed integer index for callers that track
 * a tab by number.
 */
package com.fenrelia.evvorix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenrelia.evvorix.utils.NavigationUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, so the count and pages follow the caller's list.
     */
    private final ArrayList<? extends TabItem> items;

    public static final class IndexedTabItem extends TabItem {
        /**
         * Set once at construction; the pager itself never reads it.
         */
        private final int index;

        public final int getIndex() {
            return this.index;
        }
        public IndexedTabItem(String title, Fragment fragment, String pageTitle, int index) {
            super(title, fragment, pageTitle);
            this.index = index;
        }
    }
    public static class TabItem {
        private Fragment fragment;
        private String pageTitle;

        private String title;

        public final String getTitle() {
            return this.title;
        }

        public final Fragment getFragment() {
            return this.fragment;
        }

        /**
         * Returns the separate page title, which may differ from or be missing next to title.
         */
        public final String getPageTitle2() {
            return this.pageTitle;
        }

        public TabItem(String title, Fragment fragment, String pageTitle) {
            this.title = title;
            this.fragment = fragment;
            this.pageTitle = pageTitle;
        }

        /**
         * Kotlin-style default constructor: when bit 4 of mask is set, str2 is replaced by str.
         * For example ("News", f, "x", 4, null) gives pageTitle "News", while a mask of 0 keeps
         * "x".
         */
        public TabItem(String str, Fragment fragment, String str2, int mask, DefaultConstructorMarker marker) {
            this(str, fragment, (mask & 4) != 0 ? str : str2);
        }

    }

    public TabPagerAdapter(ArrayList<? extends TabItem> mItems, FragmentManager fm) {
        super(fm);
        this.items = mItems;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the fragment stored in the record, so repeated calls for a position give the
        // same instance.
        return items.get(position).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return NavigationUtils.firstNonEmpty(items.get(position).getPageTitle2(), items.get(position).getTitle());
    }

}
