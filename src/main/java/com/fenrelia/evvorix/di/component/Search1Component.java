/*
 * Contract for injecting a Search1Aty; the Builder takes a Search1Module and chains into build,
 * giving a Search1Component that is separate from SearchComponent.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.Search1Aty;
import com.fenrelia.evvorix.di.module.Search1Module;

public interface Search1Component {
    void inject(Search1Aty search1Aty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(Search1Module module); /* Search1Module是Search1Aty的Module */

        Search1Component build();
    }
}
