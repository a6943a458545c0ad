/*
 * Reached via MainAppComponent.getAppSubcomponent and built from a MainModule, it injects a
 * MainAty and hands out four child builders, for VideoComponent, ListComponent, ShowComponent and
 * PayComponent, the middle two using differently named builder types.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.MainAty;
import com.fenrelia.evvorix.di.module.MainModule;

public interface MainComponent {
    // 返回值是 MainAty 内部页面使用到的Subcomponent的Builder
    VideoComponent.Builder getVideoComponent();

    void inject(MainAty mainAty);

    ListComponent.ListComponentBuilder getListComponent();

    ShowComponent.ShowComponentBuilder getShowComponent();

    PayComponent.Builder getPayComponent();

    // ----------内部接口----------
    interface Builder {
        MainComponent build();

        Builder module(MainModule mainModule);
    }
}
