package com.fenrelia.evvorix.remote;

import android.content.Context;

import kotlin.jvm.internal.Lambda;

import com.fenrelia.evvorix.app.App;

/**
 * 描述：从 SP取主网关域名
 */
final class PortalMainDomainProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final PortalMainDomainProvider INSTANCE = new PortalMainDomainProvider();

    PortalMainDomainProvider() {
        super(0);
    }

    /**
     * Reads "portalMainDomain" from the private "domain" preferences; the hard-coded address is
     * returned only when the key is absent.
     */
    public final String getPortalMainDomainValue() {
        return App.Companion.getInstance().getSharedPreferences("domain", Context.MODE_PRIVATE).getString("portalMainDomain", "https://portal.svc-g.example");
    }

    /**
     * Any other host, read from the same preferences; the address given is used when the key is
     * absent.
     */
    static String domain(String key, String defaultUrl) {
        return App.Companion.getInstance().getSharedPreferences("domain", Context.MODE_PRIVATE).getString(key, defaultUrl);
    }

    @Override
    public Object invoke() {
        return this.getPortalMainDomainValue();
    }
}
