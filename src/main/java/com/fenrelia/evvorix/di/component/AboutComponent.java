/*
 * Declares injection of an AboutAty; its nested Builder takes an AboutModule and returns itself,
 * so module(...).build() chains into an AboutComponent.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di.module.AboutModule;
import com.fenrelia.evvorix.mine.activity.AboutAty;

public interface AboutComponent {
    void inject(AboutAty aboutAty);
    interface Builder {
        Builder module(AboutModule aboutModule); /* AboutModule是AboutAty的Module */
        /* 返回值是与AboutAty相关的Component */
        AboutComponent build();
    }
}
