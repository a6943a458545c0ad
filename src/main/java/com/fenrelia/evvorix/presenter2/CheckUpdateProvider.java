/*
 * Creates a new UpdateDownloader each time it is invoked. UpdatePresenter passes the shared
 * instance to LazyKt.lazy, which calls it once per presenter, on first use.
 */
package com.fenrelia.evvorix.presenter2;

import com.fenrelia.autoupdate.UpdateDownloader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class CheckUpdateProvider extends Lambda implements Function0 {
    public static final CheckUpdateProvider INSTANCE = new CheckUpdateProvider();

    @NotNull
    public final UpdateDownloader create() {
        return new UpdateDownloader();
    }

    public Object invoke() {
        return this.create();
    }

    CheckUpdateProvider() {
        // Arity 0 matches Function0, the no-argument function type.
        super(0);
    }
}
