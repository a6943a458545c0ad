/*
 * Its nested Builder is empty too, with no module or build method.
 */
package com.fenrelia.evvorix.di.component;

/**
 * @描述 没有方法的Component接口
 */
public interface ActivityComponent {
    interface Builder {

    }
}
