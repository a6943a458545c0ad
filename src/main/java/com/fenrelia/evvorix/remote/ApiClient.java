/*
 * Both getApi() on the shared Companion and the static getInstance() hand back whatever
 * PortalRepository.getInstance() returns; neither keeps any state.
 */
package com.fenrelia.evvorix.remote;

/**
 * 描述：PortalRepository under the name some callers use.
 */
public final class ApiClient {
    public static final ApiClient Companion = new ApiClient();

    public final PortalRepository getApi() {
        return PortalRepository.getInstance();
    }

    public static PortalRepository getInstance() {
        return PortalRepository.getInstance();
    }
}
