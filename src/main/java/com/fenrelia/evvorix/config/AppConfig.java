package com.fenrelia.evvorix.config;

/**
 * Build settings of the app.
 */
public final class AppConfig {
    /** The customer code the member system registers and logs members in under. */
    public static final String CUSTOMER = "evvorix";

    private AppConfig() {
    }
}
