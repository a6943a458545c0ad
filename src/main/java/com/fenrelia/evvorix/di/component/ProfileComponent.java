/*
 * Child component reached through MalaysiaComponent.getMalaysiaSubcomponent; its Builder accepts a
 * MalaysiaFragmentModule and, via setExtraModule, a BaseFragmentModule, both chainable, and build
 * returns the component that injects a MalaysiaFragment.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di.module.MalaysiaFragmentModule;
import com.fenrelia.evvorix.fragment.MalaysiaFragment;

/**
 * @描述 Component中有和当前Component(Fragment)相关的各个组件
 *         那么直接在Component中添加注入方法就可以
 */
public interface ProfileComponent {
    void inject(MalaysiaFragment homeFragment);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(MalaysiaFragmentModule malaysiaFragmentModule);
        Builder setExtraModule(BaseFragmentModule module);

        ProfileComponent build();
    }
}
