/*
 * Keeps an activity's requested orientation in line with how the device is held and with the
 * system auto-rotate setting. A sensor listener and a settings observer, both built in the
 * constructor, share the autoRotate and systemAutoRotate flags with the public methods. A manual
 * switch to portrait clears autoRotate, an upright reading sets it again, and a sideways reading
 * returns control to the sensor only when both flags are on. Neither watcher runs until
 * startListening, and stopListening detaches both.
 */
package com.fenrelia.evvorix.base.orientation;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.net.Uri;
import android.provider.Settings;
import android.view.OrientationEventListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public class OrientationLocker {
    private Activity activity;
    /**
     * Cleared by setPortrait and set again by the next upright sensor reading; while it is false,
     * sideways readings leave the orientation alone.
     */
    private boolean autoRotate;
    /**
     * Last value read from the system auto-rotate setting, refreshed each time the observer fires.
     */
    private boolean systemAutoRotate;

    private OrientationListener orientationListener;
    private RotationObserver rotationObserver;

    public OrientationLocker(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;

        autoRotate = true;
        systemAutoRotate = readSystemAutoRotate();
        orientationListener = new OrientationListener(this.activity) {
            @Override
            public void onPortraitOrientation() {
                setAutoRotate(true);
            }

            @Override
            public void onLandscapeOrientation() {
                // A sideways reading switches to sensor orientation only if the system setting and
                // autoRotate both allow it.
                if (isSystemAutoRotate() && isAutoRotate()) {
                    setSensorOrientation();
                }
            }
        };
        ContentResolver contentResolver = this.activity.getContentResolver();
        Intrinsics.checkExpressionValueIsNotNull(contentResolver, "mActivity.contentResolver");
        rotationObserver = new RotationObserver(contentResolver, Settings.System.ACCELEROMETER_ROTATION) {
            @Override
            public void onRotationChanged() {
                // onChange carries no value, so the setting is read again; when it is off the
                // screen is forced to portrait, and when it is on control goes to the sensor.
                setSystemAutoRotate(readSystemAutoRotate());
                if (isSystemAutoRotate()) {
                    setSensorOrientation();
                } else {
                    setPortrait();
                }
            }
        };
    }

    public final void handleBackOrientation(Function0<Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // The requested orientation and the current configuration are both checked, because under
        // SENSOR the screen can be landscape without LANDSCAPE having been requested.
        if (isLandscape() || activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Pressing back in landscape returns to portrait and starts the watchers instead of
            // leaving. For example, if the device is still held sideways, autoRotate stays false
            // until the device is turned upright.
            setPortrait();
            startListening();
        } else {
            // The callback runs before finish() is requested.
            callback.invoke();
            activity.finish();
        }
    }

    public final void setAutoRotate(boolean autoRotate) {
        this.autoRotate = autoRotate;
    }

    public final boolean isAutoRotate() {
        return autoRotate;
    }

    public final void setSystemAutoRotate(boolean systemAutoRotate) {
        this.systemAutoRotate = systemAutoRotate;
    }

    public final boolean isSystemAutoRotate() {
        return systemAutoRotate;
    }

    public final boolean readSystemAutoRotate() {
        // A missing setting reads as 0, so only a stored value of exactly 1 counts as enabled.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    public final void startListening() {
        orientationListener.enable();
        rotationObserver.register();
    }

    public final void stopListening() {
        orientationListener.disable();
        rotationObserver.unregister();
    }


    public final void toggleOrientation() {
        if (isLandscape() || activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setPortrait();
        } else {
            setLandscape();
        }
    }

    public final void lockReverseLandscape() {
        // LOCKED keeps whatever orientation is on screen now, and stopping the watchers keeps the
        // sensor and the setting from changing it.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        stopListening();
    }

    public final void resetOrientation() {
        // Returns control to the sensor and restarts both watchers, undoing lockReverseLandscape.
        setSensorOrientation();
        startListening();
    }

    public final void setPortrait() {
        autoRotate = false;
        // Writing the configuration directly lets the landscape checks in toggleOrientation and
        // handleBackOrientation see portrait straight away.
        activity.getResources().getConfiguration().orientation = Configuration.ORIENTATION_PORTRAIT;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public final void setLandscape() {
        activity.getResources().getConfiguration().orientation = Configuration.ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public final void setSensorOrientation() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    public final boolean isPortrait() {
        return activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public final boolean isLandscape() {
        return activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    public final boolean isReverseLandscape() {
        // True while the LOCKED request made by lockReverseLandscape is in force.
        return activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LOCKED;
    }


    public abstract static class OrientationListener extends OrientationEventListener {

        public OrientationListener(Context context) {
            super(context);
            Intrinsics.checkParameterIsNotNull(context, "context");
        }

        public abstract void onPortraitOrientation();

        public abstract void onLandscapeOrientation();

        @Override
        public void onOrientationChanged(int orientation) {
            // Readings are 0 to 359 degrees, or -1 when the device lies flat. Portrait covers
            // readings within 30 degrees of 0 or 180, for example 350 or 200.
            boolean isPortraitOrientation = (orientation >= 0 && 30 >= orientation) || orientation >= 330 || (150 <= orientation && 210 >= orientation);
            // The landscape bands are narrower, 90 to 120 and 240 to 300. Readings such as 45,
            // 130, 310 or -1 match neither band and trigger nothing.
            boolean isLandscapeOrientation = (90 <= orientation && 120 >= orientation) || (240 <= orientation && 300 >= orientation);

            if (isPortraitOrientation) {
                onPortraitOrientation();
            } else if (isLandscapeOrientation) {
                onLandscapeOrientation();
            }
        }

    }

    public abstract static class RotationObserver extends ContentObserver {
        private ContentResolver contentResolver;
        private String action;
        private Uri uri;

        public RotationObserver(ContentResolver contentResolver, String action) {
            super(null);
            Intrinsics.checkParameterIsNotNull(contentResolver, "contentResolver");
            Intrinsics.checkParameterIsNotNull(action, "action");
            this.contentResolver = contentResolver;
            this.action = action;
        }

        public abstract void onRotationChanged();

        public final void register() {
            if (action != null) {
                // notifyForDescendants is false, so only changes to this exact setting's URI reach
                // onChange.
                contentResolver.registerContentObserver(Settings.System.getUriFor(action), false, this);
            } else {
                contentResolver.registerContentObserver(uri, false, this);
            }
        }

        public final void unregister() {
            contentResolver.unregisterContentObserver(this);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            onRotationChanged();
        }
    }

}
