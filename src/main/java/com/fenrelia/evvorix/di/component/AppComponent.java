package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.app.App;

/**
 * @描述 Component对象
 *         内部定义获取Builder对象的方法
 *         内部定义注入的方法
 */
public interface AppComponent {
    /**
     * Injects the App itself; per-activity wiring goes through MainAppComponent instead.
     */
    void inject(App app);

    // ----------其他接口----------
    /* 返回值是 MainAppComponent 的Builder */
    MainAppComponent.Builder getMainSubcomponent();
}
