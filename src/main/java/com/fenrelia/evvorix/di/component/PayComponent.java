/*
 * Child component reached through MainComponent.getPayComponent; its Builder accepts a
 * MineFragmentModule and, via setExtraModule, a BaseFragmentModule, both chainable, and build
 * returns the component that injects a MineFragment.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di.module.MineFragmentModule;
import com.fenrelia.evvorix.fragment.MineFragment;

/**
 * @描述 Component中有和当前Component(Fragment)相关的各个组件
 *         那么直接在Component中添加注入方法就可以
 */
public interface PayComponent {
    void inject(MineFragment mineFragment);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(MineFragmentModule mineFragmentModule);
        Builder setExtraModule(BaseFragmentModule module);

        PayComponent build();
    }
}
