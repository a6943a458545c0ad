/*
 * Contract for injecting a ChooseVideoAty; its Builder chains module with a ChooseVideoModule and
 * then build to produce the component.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.ChooseVideoAty;
import com.fenrelia.evvorix.di.module.ChooseVideoModule;

public interface ChooseVideoComponent {
    void inject(ChooseVideoAty chooseVideoAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(ChooseVideoModule viewModule);

        ChooseVideoComponent build();
    }
}
