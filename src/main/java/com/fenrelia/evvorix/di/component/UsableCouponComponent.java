/*
 * Lets a UsableCouponAty be injected; its Builder takes a UsableCouponModule from di2 and returns
 * itself for chaining, and build yields the component.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.UsableCouponAty;
import com.fenrelia.evvorix.di2.UsableCouponModule;

public interface UsableCouponComponent {
    void inject(UsableCouponAty usableCouponAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(UsableCouponModule usableCouponModule);

        UsableCouponComponent build();
    }
}
