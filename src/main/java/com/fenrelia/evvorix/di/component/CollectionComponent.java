/*
 * Built from a CollectionModule, this component injects a CollectionAty and also hands out
 * CollectionDataComponent builders, so the CollectionFragment's component is created through it
 * rather than on its own.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di.module.CollectionModule;
import com.fenrelia.evvorix.mine.activity.CollectionAty;

public interface CollectionComponent {
    void inject(CollectionAty collectionAty);

    // ----------Component定义的其他接口----------
    /* 返回值是 CollectionAty 内部页面使用到的子Component */
    CollectionDataComponent.Builder getCollectionDataSubcomponent();

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(CollectionModule module);

        CollectionComponent build();
    }
}
