/*
 * Shows a swipeable run of text pages from a fixed list of strings. Leaving by the enter button or
 * by back stores a per-key preference flag, opens MainAty and closes this screen. The pager
 * adapter builds one centred TextView for each string. The page listener shows the enter button
 * only on the last page.
 */
package com.fenrelia.evvorix.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.utils.PreferenceUtils;

/**
 * First-run introduction. Leaving it stores the flag SplashPresenter.openNextScreen reads, so the
 * next start goes straight to the main screen.
 */
public final class IntroduceAty extends BaseActivity {
    /**
     * Each entry is a string resource shown as one page. The array's length sets both the page
     * count and which page is last; for example, 3 entries make index 2 the last page.
     */
    private static final int[] PAGES = {R.string.introduce_page_1, R.string.introduce_page_2, R.string.introduce_page_3};

    private ViewPager pager;
    private TextView enter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_introduce);
        pager = (ViewPager) findViewById(R.id.introducePager);
        enter = (TextView) findViewById(R.id.introduceEnter);
        pager.setAdapter(new IntroducePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The button to enter the app only shows on the last page.
                enter.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        // onPageSelected does not fire for the page shown first, so the starting visibility is set
        // here. With a single page the button shows at once; otherwise it stays hidden until the
        // last page is selected.
        enter.setVisibility(PAGES.length == 1 ? View.VISIBLE : View.GONE);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMain();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not just close this screen. It stores the flag and opens the main screen, the
        // same as the enter button.
        openMain();
    }

    private void openMain() {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the flag can already be read when the next screen starts.
        getSharedPreferences("show_introduce", Context.MODE_PRIVATE).edit()
                .putBoolean(PreferenceUtils.getIntroduceKey(this), true).apply();
        NavigationUtils.startActivityByClass(this, MainAty.class);
        // Finishing here takes this screen out of the back stack, so back from the main screen
        // does not return to it.
        finish();
    }

    private final class IntroducePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return PAGES.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are plain views built on demand. Returning the view itself as the page key is
            // what lets isViewFromObject compare by identity.
            TextView page = new TextView(container.getContext());
            page.setGravity(Gravity.CENTER);
            page.setText(PAGES[position]);
            container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the same view that instantiateItem returned for this position.
            container.removeView((View) object);
        }
    }
}
