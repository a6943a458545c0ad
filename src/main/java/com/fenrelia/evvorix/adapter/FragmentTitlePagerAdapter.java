/*
 * Pages fragments from one list and takes each tab title from a second list at the same position.
 * getCount follows the fragment list only, so the title list needs at least as many entries.
 */
package com.fenrelia.evvorix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class FragmentTitlePagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> frags;
    private final ArrayList<String> titles;

    public FragmentTitlePagerAdapter(ArrayList<Fragment> frag, ArrayList<String> titles, FragmentManager fm) {
        super(fm);
        this.frags = frag;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return frags.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself, so each position always maps to the same fragment
        // object.
        Fragment fragment = frags.get(position);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String str = titles.get(position);
        return str;
    }
}
