/*
 * Injects a WebViewAty; the Builder chains module with a WebViewModule and then build to create
 * the WebViewComponent.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.WebViewAty;
import com.fenrelia.evvorix.di.module.WebViewModule;

public interface WebViewComponent {
    void inject(WebViewAty webViewAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(WebViewModule webViewModule);

        WebViewComponent build();
    }
}
