/*
 * Injects a SplashAty; the Builder chains module with a SplashModule and then build to create the
 * SplashComponent.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.SplashAty;
import com.fenrelia.evvorix.di.module.SplashModule;

public interface SplashComponent {
    void inject(SplashAty splashAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(SplashModule splashModule);
        SplashComponent build();
    }
}
