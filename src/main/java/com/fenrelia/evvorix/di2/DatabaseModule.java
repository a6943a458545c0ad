/*
 * Builds three data access objects, VodDao, SDVodDao and MobileDao, from the one Context given at
 * construction. Each provide method creates a new object per call, so every get on the matching
 * factory yields a fresh DAO over the same Context.
 */
package com.fenrelia.evvorix.di2;

import android.content.Context;
import com.fenrelia.evvorix.db.MobileDao;
import com.fenrelia.evvorix.db.SDVodDao;
import com.fenrelia.evvorix.db.VodDao;
import dagger.Module;
import dagger.Provides;

@Module
public final class DatabaseModule {

    private final Context context;

    public DatabaseModule(Context context) {
        this.context = context;
    }

    @Provides
    public final VodDao provideVodDao() {
        // A new VodDao per call; nothing here caches it.
        return new VodDao(this.context);
    }

    @Provides
    public final SDVodDao provideSdVodDao() {
        return new SDVodDao(this.context);
    }

    @Provides
    public final MobileDao provideMobileDao() {
        return new MobileDao(this.context);
    }
}
