/*
 * Injection contract for AddCouponAty: chain module with an AddCouponModule, then call build to
 * obtain the AddCouponComponent.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.AddCouponAty;
import com.fenrelia.evvorix.di.module.AddCouponModule;

public interface AddCouponComponent {
    void inject(AddCouponAty addCouponAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(AddCouponModule viewModule);

        AddCouponComponent build();
    }
}
