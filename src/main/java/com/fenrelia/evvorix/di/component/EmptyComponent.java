/*
 * Both nested builder interfaces are empty and declare no build method.
 */
package com.fenrelia.evvorix.di.component;

/**
 * @描述 什么都没有的Component对象
 */
public interface EmptyComponent {

    // ----------内部Builder对象----------
    interface Builder {
    }

    interface EmptyComponentBuilder {
    }
}
