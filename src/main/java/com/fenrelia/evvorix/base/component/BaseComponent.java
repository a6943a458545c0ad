/*
 * Declares a component that supplies a Context and takes a BaseApplication for registration.
 */
package com.fenrelia.evvorix.base.component;

import android.content.Context;

import com.fenrelia.evvorix.base.BaseApplication;

public interface BaseComponent {
    Context getContext();
    void register(BaseApplication baseApplication);
}
