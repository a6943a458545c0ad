/*
 * Injects a RecordsAty; the Builder takes a RecordsModule and returns itself for chaining, and
 * build produces the RecordsComponent.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.RecordsAty;
import com.fenrelia.evvorix.di.module.RecordsModule;

public interface RecordsComponent {
    void inject(RecordsAty recordsAty);

    /**
     * @描述 内部Builder对象
     *         在Builder对象内部, 有获取当前Component对象的方法
     */
    interface Builder {
        Builder module(RecordsModule recordsModule);

        RecordsComponent build();
    }
}
