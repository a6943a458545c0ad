/*
 * Child component reached through VipOnlyComponent.getVipRecordSubcomponent; its Builder accepts a
 * VipOnlyFragmentModule and, via setExtraModule, a BaseFragmentModule, both chainable, and build
 * returns the component that injects a VipOnlyFragment.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di.module.VipOnlyFragmentModule;
import com.fenrelia.evvorix.fragment.VipOnlyFragment;

/**
 * @描述 Component中有和当前Component(Fragment)相关的各个组件
 *         那么直接在Component中添加注入方法就可以
 */
public interface VipRecordComponent {
    void inject(VipOnlyFragment vipOnlyFragment);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(VipOnlyFragmentModule vipOnlyFragmentModule);
        /* Builder内部添加传入ExtraModule的方法 */
        Builder setExtraModule(BaseFragmentModule module);

        VipRecordComponent build();
    }
}
