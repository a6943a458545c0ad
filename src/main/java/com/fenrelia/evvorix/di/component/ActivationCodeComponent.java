/*
 * Lets an ActivationCodeAty be injected; the nested Builder accepts an ActivationCodeModule and
 * returns itself for chaining, and build produces the ActivationCodeComponent.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di.module.ActivationCodeModule;
import com.fenrelia.evvorix.mine.activity.ActivationCodeAty;

public interface ActivationCodeComponent {
    void inject(ActivationCodeAty activationCodeAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(ActivationCodeModule activationCodeModule);

        ActivationCodeComponent build();
    }
}
