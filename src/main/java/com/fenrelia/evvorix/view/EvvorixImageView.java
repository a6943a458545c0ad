/*
 * Extends RoundImageView with settings for a vertical shadow gradient. A style attribute read at
 * construction picks which edges get shading, and can also darken the start color, shorten the
 * height and tighten the fade. Both gradients and both colors sit behind Kotlin lazy delegates, so
 * each is built on first access from the fields as they stand then and reused afterwards. Because
 * the constructor finishes before any delegate can be read, the values it sets for type 2 reach
 * the colors and gradients. Drawing itself is handed to the superclass.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.fenrelia.evvorix.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**============================================================
 * FileName    EvvorixImageView.java
 * Desc    阴影
 * ============================================================**/
public final class EvvorixImageView extends RoundImageView {

    private float drawHeight = 200F;
    /**
     * Fraction of each gradient's span at which the end color is reached: 0.4 by default, 0.3 for
     * type 2.
     */
    private float colorPer = 0.4f;
    /**
     * Edge flags set by the constructor from the style attribute: types 1 and 2 set both top and
     * bottom, and type 0 sets only need40.
     */
    private boolean needTop;
    private boolean needBottom;
    private boolean need40;
    private Paint paint = new Paint();

    /**
     * Built on first getValue() with the measured height at that moment, then cached, since Lazy
     * never recomputes; if read before measurement the height is 0. Example: height 400 spans y 0
     * to 200 with the end color reached at y 80, and CLAMP extends it below.
     */
    private final Lazy linearGradientTopDelegate = LazyKt.lazy(new Function0<LinearGradient>() {
        @Override
        public LinearGradient invoke() {
            return new LinearGradient(0, 0, 0, getMeasuredHeight() / 2F,
                    new int[]{getStartColor(), getEndColor()},
                    new float[]{0F, colorPer}, Shader.TileMode.CLAMP);
        }
    });

    /**
     * Mirrors the top gradient upward from the bottom edge: with height 400 it runs from y 400 to
     * 200 and reaches the end color at y 320, or at 340 with type 2's 0.3.
     */
    private final Lazy linearGradientBottomDelegate = LazyKt.lazy(new Function0<LinearGradient>() {
        @Override
        public LinearGradient invoke() {
            return new LinearGradient(0, getMeasuredHeight(),
                    0, getMeasuredHeight() / 2F,
                    new int[]{getStartColor(), getEndColor()},
                    new float[]{0F, colorPer}, Shader.TileMode.CLAMP);
        }
    });

    /**
     * Parsed lazily by Color.parseColor, so a startColorStr replaced in the constructor takes
     * effect as long as no color was read earlier.
     */
    private String startColorStr = "#33000000";
    private String endColorStr = "#00000000";
    private final Lazy startColorDelegate;
    private final Lazy endColorDelegate;

    {
        startColorDelegate = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                return Color.parseColor(startColorStr);
            }
        });
        endColorDelegate = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                return Color.parseColor(endColorStr);
            }
        });
    }

    public EvvorixImageView(Context context) {
        this(context, null);
    }

    public EvvorixImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvvorixImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EvvorixImageView, defStyleAttr, defStyleAttr);
        // Index 0 of the styleable array picks the shading type. When unset, the default 1 gives
        // top and bottom shading; values other than 0 to 2 leave every flag false and the defaults
        // in place.
        int type = array.getInt(0, 1);
        switch (type) {
            case 0:
                need40 = true;
                break;
            case 1:
                needTop = true;
                needBottom = true;
                break;
            case 2:
                needTop = true;
                needBottom = true;
                startColorStr = "#83000000";
                drawHeight = 180F;
                colorPer = 0.3F;
                break;
        }
        // The TypedArray is pooled, so it is recycled only after getInt has read from it.
        array.recycle();

    }

    public Paint getPaint() {
        return paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private LinearGradient getLinearGradientTop() {
        return (LinearGradient) this.linearGradientTopDelegate.getValue();
    }

    private LinearGradient getLinearGradientBottom() {
        return (LinearGradient) this.linearGradientBottomDelegate.getValue();
    }

    private int getStartColor() {
        return (Integer) this.startColorDelegate.getValue();

    }

    private int getEndColor() {
        return (Integer) this.endColorDelegate.getValue();

    }

    /**
     * Kotlin property references for the four lazily delegated values, each named for its getter
     * and its JVM signature.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EvvorixImageView.class), "linearGradientTop", "getLinearGradientTop()Landroid/graphics/LinearGradient;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EvvorixImageView.class), "linearGradientBottom", "getLinearGradientBottom()Landroid/graphics/LinearGradient;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EvvorixImageView.class), "startColor", "getStartColor()I")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EvvorixImageView.class), "endColor", "getEndColor()I"))};
}
