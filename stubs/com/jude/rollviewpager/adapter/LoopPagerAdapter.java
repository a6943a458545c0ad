// Stand-in for Jude RollViewPager (com.jude.rollviewpager): a pager adapter whose pages repeat without end.
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

public abstract class LoopPagerAdapter extends PagerAdapter {
    /** Enough repeats that the user never reaches an end. */
    static final int LOOPS = 10000;

    private final RollPagerView rollPagerView;

    public LoopPagerAdapter(RollPagerView rollPagerView) {
        this.rollPagerView = rollPagerView;
    }

    public abstract int getRealCount();

    public abstract View getView(ViewGroup container, int position);

    @Override
    public final int getCount() {
        int real = getRealCount();
        return real <= 1 ? real : real * LOOPS;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int realPosition = position % getRealCount();
        View view = getView(container, realPosition);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rollPagerView.performItemClick(realPosition);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        rollPagerView.onDataChanged();
    }
}
