/*
 * Injects a PlayAty; its Builder chains module with a PlayModule and then build to produce the
 * component.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.PlayAty;
import com.fenrelia.evvorix.di.module.PlayModule;

public interface PlayComponent {
    void inject(PlayAty playAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(PlayModule playModule);

        PlayComponent build();
    }
}
