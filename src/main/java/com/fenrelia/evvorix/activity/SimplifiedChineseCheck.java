/*
 * Zero-argument Kotlin function object that returns CommonUtils.isSimplifiedChinese() boxed as a
 * Boolean. Its shared INSTANCE is passed to lazy in UserPolicyAty, so the check runs once per
 * activity.
 */
package com.fenrelia.evvorix.activity;

import com.fenrelia.evvorix.utils.CommonUtils;

final class SimplifiedChineseCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SimplifiedChineseCheck INSTANCE = new SimplifiedChineseCheck();

    public final boolean isSimplifiedChinese() {
        return CommonUtils.isSimplifiedChinese();
    }

    @Override
    public Object invoke() {
        return isSimplifiedChinese();
    }

    SimplifiedChineseCheck() {
        super(0);
    }
}
