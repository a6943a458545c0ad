/*
 * Injects a SettingAty; the Builder takes a SettingModule from di2 and chains into build to create
 * the component.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di2.SettingModule;
import com.fenrelia.evvorix.mine.activity.SettingAty;

public interface SettingComponent {
    void inject(SettingAty settingAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(SettingModule settingModule);

        SettingComponent build();
    }
}
