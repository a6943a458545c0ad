package com.fenrelia.evvorix.adapter;

import android.support.v4.b.n;
import android.support.v4.b.s;
import android.support.v4.b.w;

import java.util.ArrayList;

/**
 * Page count comes from frags alone, so titles needs at least as many entries or getPageTitle
 * throws IndexOutOfBoundsException. Both lists are kept as passed, not copied.
 */
public final class FragmentTitlePagerAdapter extends w {

    private final ArrayList<n> frags;
    private final ArrayList<String> titles;

    public FragmentTitlePagerAdapter(ArrayList<n> frag, ArrayList<String> titles, s fm) {
        super(fm);
        this.frags = frag;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return frags.size();
    }

    @Override
    public n getItem(int position) {
        n fragment = frags.get(position);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String str = titles.get(position);
        return str;
    }
}
