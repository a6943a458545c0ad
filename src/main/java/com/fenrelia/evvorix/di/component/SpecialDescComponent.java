/*
 * Contract for injecting a SpecialDescAty: pass a SpecialDescModule from di2 to module, then call
 * build for the component.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.SpecialDescAty;
import com.fenrelia.evvorix.di2.SpecialDescModule;

public interface SpecialDescComponent {
    void inject(SpecialDescAty specialDescAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(SpecialDescModule specialDescModule);

        SpecialDescComponent build();
    }
}
