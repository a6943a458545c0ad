/*
 * Child component from CollectionComponent.getCollectionDataSubcomponent; its chainable Builder
 * accepts a BaseFragmentModule via setExtraModule and a CollectionFragmentModule via module, then
 * build returns the component that injects a CollectionFragment.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di.module.CollectionFragmentModule;
import com.fenrelia.evvorix.mine.album.CollectionFragment;

public interface CollectionDataComponent {
    void inject(CollectionFragment collectionFragment);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder setExtraModule(BaseFragmentModule module);
        Builder module(CollectionFragmentModule collectionFragmentModule);

        CollectionDataComponent build();
    }
}
