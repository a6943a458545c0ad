// Stand-in for Jude RollViewPager (com.jude.rollviewpager): a ViewPager that turns its pages on a timer,
// with a page indicator in the bottom corner.
package com.jude.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

public class RollPagerView extends RelativeLayout {
    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View hintView;
    private int delay = 3000;
    private OnItemClickListener onItemClickListener;
    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            schedule();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs go only to RelativeLayout in this stub, unlike RollPagerView, which also reads its own
     * play-delay and hint attributes from them.
     */
    public RollPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView instanceof HintView) {
                    ((HintView) hintView).setCurrent(position % realCount());
                }
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setPlayDelay(int delay) {
        this.delay = delay;
        schedule();
    }

    public void setHintView(HintView hintview) {
        if (hintView != null) {
            removeView(hintView);
        }
        hintView = (View) hintview;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(hintView, lp);
        initHint();
    }

    public void setHintPadding(int left, int top, int right, int bottom) {
        if (hintView != null) {
            hintView.setPadding(left, top, right, bottom);
        }
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        onDataChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Called by the adapter when a page is clicked, with the page's real position. */
    public void performItemClick(int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    /** Called by the adapter when its pages change. */
    public void onDataChanged() {
        int real = realCount();
        if (real > 1 && viewPager.getAdapter() instanceof LoopPagerAdapter) {
            // Start in the middle, on the first page, so the user can swipe either way.
            int count = viewPager.getAdapter().getCount();
            viewPager.setCurrentItem(count / 2 - (count / 2) % real, false);
        }
        initHint();
        schedule();
    }

    private int realCount() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return 0;
        }
        return adapter instanceof LoopPagerAdapter ? ((LoopPagerAdapter) adapter).getRealCount() : adapter.getCount();
    }

    private void initHint() {
        if (hintView instanceof HintView) {
            int real = realCount();
            ((HintView) hintView).initView(real, Gravity.END);
            if (real > 0) {
                ((HintView) hintView).setCurrent(viewPager.getCurrentItem() % real);
            }
        }
    }

    private void schedule() {
        handler.removeCallbacks(playTask);
        if (delay > 0 && realCount() > 1 && isAttachedToWindow()) {
            handler.postDelayed(playTask, delay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }
}
