/*
 * Generic one-method interface whose get returns a value of type C.
 */
package com.fenrelia.evvorix.di;

public interface Supplier<C> {
    C get();
}
