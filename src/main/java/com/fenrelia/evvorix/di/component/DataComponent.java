/*
 * Child component reached through DisPlayComponent.getDataSubcomponent; its Builder takes a
 * DisplayItemModule and, via setExtraModule, a BaseFragmentModule, both chainable, before build
 * returns the component that injects a DisplayItemFragment.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di.module.DisplayItemModule;
import com.fenrelia.evvorix.fragment.DisplayItemFragment;

/**
 * @描述 Component中有和当前Component(Fragment)相关的各个组件
 *         那么直接在Component中添加注入方法就可以
 */
public interface DataComponent {
    void inject(DisplayItemFragment displayItemFragment);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(DisplayItemModule displayItemModule);
        Builder setExtraModule(BaseFragmentModule module);

        DataComponent build();
    }
}
