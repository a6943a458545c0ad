/*
 * Child component reached through PlaceholderComponent.getPersonalInfoSubcomponent; its Builder
 * accepts a RegisterByPhoneModule and a BaseFragmentModule, both from di2, then build returns the
 * component that injects a RegisterByPhoneFragment.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di2.RegisterByPhoneModule;
import com.fenrelia.evvorix.mine.album.RegisterByPhoneFragment;

public interface PersonalInfoComponent {
    void inject(RegisterByPhoneFragment registerByPhoneFragment);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(RegisterByPhoneModule registerByPhoneModule);
        Builder setExtraModule(BaseFragmentModule module);

        PersonalInfoComponent build();
    }
}
