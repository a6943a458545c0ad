/*
 * Injects a CouponAty; the Builder takes a CouponModule and chains into build to create the
 * CouponComponent.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.CouponAty;
import com.fenrelia.evvorix.di.module.CouponModule;

public interface CouponComponent {
    void inject(CouponAty couponAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(CouponModule couponModule);

        CouponComponent build();
    }
}
