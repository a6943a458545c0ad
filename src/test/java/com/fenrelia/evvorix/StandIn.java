package com.fenrelia.evvorix;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.shadows.ShadowMediaPlayer;

import standin.StandInServer;

/**
 * Points every host the app reads from its "domain" preferences at the stand-in server, and lets Robolectric's media
 * player take any address as a ten-minute video (else a player that opens fails at once, and the app's player
 * retries without end).
 */
public final class StandIn {
    private static final String[] KEYS = {"portalMainDomain", "portalSecondDomain", "dcDomainPrimary", "dcDomainBackup",
            "mobileTvDomain", "mobileTvBackupDomain", "coolDomain", "coolBackupDomain", "baseUrl", "backupUrl",
            "mixApiUrl", "subtitleUrl", "memberUrl", "updateDomain", "noticeDomain"};

    private StandIn() {
    }

    public static StandInServer pointAppAt(Context context) {
        StandInServer server = StandInServer.start();
        SharedPreferences.Editor domain = context.getSharedPreferences("domain", Context.MODE_PRIVATE).edit();
        for (String key : KEYS) {
            domain.putString(key, server.baseUrl());
        }
        domain.commit();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        return server;
    }

    /** {@link #pointAppAt}, with the phone-state and storage permissions the start asks for granted. */
    public static StandInServer pointGrantedAppAt(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return pointAppAt(app);
    }
}
