/*
 * Keeps the BaseActivity passed to the constructor and returns that one instance whenever Dagger
 * needs a BaseActivity.
 */
package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.activity.BaseActivity;
import dagger.Module;
import dagger.Provides;

@Module
public final class BaseActivityModule {

    private final BaseActivity baseActivity;

    public BaseActivityModule(BaseActivity baseAty) {
        baseActivity = baseAty;
    }

    @Provides
    public final BaseActivity getBaseActivity() {
        return baseActivity;
    }
}
