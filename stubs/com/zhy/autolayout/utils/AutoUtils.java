// Stand-in for hongyangAndroid AutoLayout (com.zhy.autolayout): scales design-size pixel values to the screen.
package com.zhy.autolayout.utils;

import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Scales design pixels by screen/design size: 540 on a 1080 design, 720 screen gives 360; each
 * view is sized once.
 */
public final class AutoUtils {
    private static final Map<View, Boolean> SIZED = Collections.synchronizedMap(new WeakHashMap<View, Boolean>());

    private AutoUtils() {
    }

    /** Scales the view's fixed layout width and height once. */
    public static void autoSize(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null || SIZED.put(view, Boolean.TRUE) != null) {
            return;
        }
        if (lp.width > 0) {
            lp.width = getPercentWidthSize(lp.width);
        }
        if (lp.height > 0) {
            lp.height = getPercentHeightSize(lp.height);
        }
    }

    public static int getPercentWidthSize(int val) {
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        return config.getDesignWidth() <= 0 ? val : (int) ((long) val * config.getScreenWidth() / config.getDesignWidth());
    }

    public static int getPercentHeightSize(int val) {
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        return config.getDesignHeight() <= 0 ? val : (int) ((long) val * config.getScreenHeight() / config.getDesignHeight());
    }
}
