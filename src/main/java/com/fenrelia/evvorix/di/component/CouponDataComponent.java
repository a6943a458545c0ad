/*
 * Child component reached through ColumnListComponent.getCouponDataSubcomponent; its Builder
 * accepts a CouponDataModule and, via setExtraModule, a BaseFragmentModule, each call returning
 * the Builder for chaining, and build returns the component that injects a CouponDataFragment.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di.module.CouponDataModule;
import com.fenrelia.evvorix.fragment.CouponDataFragment;

/**
 * @描述 Component中有和当前Component(Fragment)相关的各个组件
 *         那么直接在Component中添加注入方法就可以
 */
public interface CouponDataComponent {
    void inject(CouponDataFragment couponDataFragment);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(CouponDataModule couponDataModule);
        Builder setExtraModule(BaseFragmentModule module);

        CouponDataComponent build();
    }
}
