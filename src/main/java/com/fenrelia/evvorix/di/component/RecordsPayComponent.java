/*
 * Child component reached through RankComponent.getRecordsPaySubcomponent; its Builder accepts a
 * RankFragmentModule and, via setExtraModule, a BaseFragmentModule, both chainable, and build
 * returns the component that injects a RankFragment.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di.module.RankFragmentModule;
import com.fenrelia.evvorix.fragment.RankFragment;

/**
 * @描述 Component中有和当前Component(Fragment)相关的各个组件
 *         那么直接在Component中添加注入方法就可以
 */
public interface RecordsPayComponent {
    void inject(RankFragment rankFragment);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(RankFragmentModule rankFragmentModule);
        Builder setExtraModule(BaseFragmentModule module);

        RecordsPayComponent build();
    }
}
