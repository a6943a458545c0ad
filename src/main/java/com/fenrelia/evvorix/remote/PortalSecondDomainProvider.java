/*
 * Supplies the second portal host for EvvorixRepository's portalSecondDomain lazy holder. The host
 * is read from the "domain" shared preferences under portalSecondDomain, with a built-in fallback
 * when that key is absent.
 */
package com.fenrelia.evvorix.remote;

import android.content.Context;

import kotlin.jvm.internal.Lambda;

import com.fenrelia.evvorix.app.App;

/**
 * 描述：从 SP取第二套网关域名
 */
final class PortalSecondDomainProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final PortalSecondDomainProvider INSTANCE = new PortalSecondDomainProvider();

    PortalSecondDomainProvider() {
        super(0);
    }

    public final String getPortalSecondDomainValue() {
        // Read again on every call; the caching happens in the repository's lazy holder.
        return App.Companion.getInstance().getSharedPreferences("domain", Context.MODE_PRIVATE).getString("portalSecondDomain", "https://portal.svc-f.example");
    }

    @Override
    public Object invoke() {
        return this.getPortalSecondDomainValue();
    }
}
