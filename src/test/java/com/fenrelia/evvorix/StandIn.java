package com.fenrelia.evvorix;

import android.content.Context;
import android.content.SharedPreferences;

import standin.StandInServer;

/** Points every host the app reads from its "domain" preferences at the stand-in server. */
public final class StandIn {
    private static final String[] KEYS = {"portalMainDomain", "portalSecondDomain", "dcDomainPrimary", "dcDomainBackup",
            "mobileTvDomain", "mobileTvBackupDomain", "coolDomain", "coolBackupDomain", "baseUrl", "backupUrl",
            "mixApiUrl", "subtitleUrl", "memberUrl", "updateDomain"};

    private StandIn() {
    }

    public static StandInServer pointAppAt(Context context) {
        StandInServer server = StandInServer.start();
        SharedPreferences.Editor domain = context.getSharedPreferences("domain", Context.MODE_PRIVATE).edit();
        for (String key : KEYS) {
            domain.putString(key, server.baseUrl());
        }
        domain.commit();
        return server;
    }
}
