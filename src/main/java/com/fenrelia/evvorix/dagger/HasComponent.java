package com.fenrelia.evvorix.dagger;

/**
 * An activity or fragment that hands its Dagger component to the fragments it hosts.
 */
public interface HasComponent<T> {
    T getComponent();
}
