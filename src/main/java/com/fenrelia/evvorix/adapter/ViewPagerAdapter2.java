/*
 * Pages through a caller-supplied list of ready-made views rather than fragments. Each page's view
 * is also the key object that PagerAdapter tracks. instantiateItem attaches the view for a
 * position to the container, isViewFromObject matches that key back to the view, and destroyItem
 * detaches it again.
 */
package com.fenrelia.evvorix.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerAdapter2 extends PagerAdapter {

    private ArrayList<View> views;

    public ViewPagerAdapter2(ArrayList<View> viewList) {
        this.views = viewList;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Intrinsics.areEqual accepts nulls; since the key is the view itself, this reduces to the
        // view's equals.
        return Intrinsics.areEqual(view, obj);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // With a null container, the view is still returned as the page key but is never attached.
        if (container != null) {
            // Android's addView throws IllegalStateException if the view already has a parent, so
            // each view must be detached before its page is created again.
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        if (container != null) {
            // The view is looked up by position in the list rather than taken from obj, so the
            // list must not be reordered while pages are attached.
            container.removeView(views.get(position));
        }
    }
}
