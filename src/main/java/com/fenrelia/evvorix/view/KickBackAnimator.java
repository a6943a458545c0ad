/*
 * A TypeEvaluator that eases a float from start to end along a back-out curve, going past the end
 * value before settling on it.
 */
package com.fenrelia.evvorix.view;

import android.animation.TypeEvaluator;

public final class KickBackAnimator implements TypeEvaluator<Float> {

    private final float overshoot = 1.70158f;

    private float mDuration;

    private Float calculate(float currentTime, float begin, float change, float totalTime) {
        // t runs from -1 at the start to 0 at the end: at t = -1 the bracket is 0, giving begin;
        // at t = 0 it is 1, giving begin + change.
        float t = currentTime / totalTime - 1;
        return change * (t * t * ((overshoot + 1) * t + overshoot) + 1) + begin;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        // mDuration cancels out in calculate, but it must be nonzero, because 0/0 yields NaN.
        float currentTime = mDuration * fraction;
        return calculate(currentTime, startValue, endValue - startValue, mDuration);
    }

    public final void setDuration(float duration) {
        mDuration = duration;
    }
}
