/*
 * Child component reached through VipComponent.getTaskSubcomponent; its Builder accepts an
 * SvipFragModule and, via setExtraModule, a BaseFragmentModule, both chainable, and build returns
 * the component that injects a TvPackageFragment, whose inject parameter is named dramaFragment.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di2.SvipFragModule;
import com.fenrelia.evvorix.fragment.TvPackageFragment;

/**
 * @描述 Component中有和当前Component(Fragment)相关的各个组件
 *         那么直接在Component中添加注入方法就可以
 */
public interface TaskComponent {
    void inject(TvPackageFragment dramaFragment);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(SvipFragModule svipFragModule);
        /* Builder内部添加传入ExtraModule的方法 */
        Builder setExtraModule(BaseFragmentModule module);

        TaskComponent build();
    }
}
