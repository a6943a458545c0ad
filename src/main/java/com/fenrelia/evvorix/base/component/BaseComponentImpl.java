/*
 * Builds the dependency component from an AppContextHolder. The Builder requires the holder.
 * Construction wraps the two factories that read the application and the Context from that holder
 * in Dagger's DoubleCheck, so each value is fetched at most once and then reused. getContext reads
 * through the cached Context provider.
 */
package com.fenrelia.evvorix.base.component;

import dagger.internal.Preconditions;

import android.content.Context;

import com.fenrelia.evvorix.base.BaseApplication;
import com.fenrelia.evvorix.base.context.AppContextHolder;
import com.fenrelia.evvorix.base.context.ProvideBaseFactory;
import com.fenrelia.evvorix.base.context.ProvideContextFactory;

import javax.inject.Provider;

public final class BaseComponentImpl implements BaseComponent {

    private Provider<BaseApplication> applicationProvider;

    private Provider<Context> contextProvider;

    private BaseComponentImpl(Builder builder) {

        assert builder != null;

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // DoubleCheck keeps the first result, so the holder's getter runs once per component
        // however often get() is called.
        this.applicationProvider = dagger.internal.DoubleCheck.provider(ProvideBaseFactory.create(builder.module));
        this.contextProvider = dagger.internal.DoubleCheck.provider(ProvideContextFactory.create(builder.module));
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public void register(BaseApplication p) {
        // Dagger's no-op injector leaves the application's fields as they are.
        dagger.internal.MembersInjectors.noOp().injectMembers(p);
    }


    public static final class Builder {
        private AppContextHolder module;

        private Builder() {
        }

        public BaseComponent build() {
            // Calling build() without setModule fails here, not at the first provider call.
            if (module == null) {
                throw new IllegalStateException(AppContextHolder.class.getCanonicalName() + " must be set");
            }
            return new BaseComponentImpl(this);
        }

        public Builder setModule(AppContextHolder module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

}
