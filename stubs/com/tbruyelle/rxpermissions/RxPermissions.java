// Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions, RxJava 1), not served by Maven Central.
// It answers from the real permission state and, for permissions not yet granted, asks through the
// activity with a headless fragment.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {
    private static final String FRAGMENT_TAG = "RxPermissions";
    private static RxPermissions instance;

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    /**
     * The instance keeps the context it is given and is rebuilt for each new one, whereas
     * RxPermissions 0.9 keeps a single instance on the application context.
     */
    public static RxPermissions getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new RxPermissions(context);
        }
        return instance;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits once: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= isGranted(permission);
        }
        if (allGranted) {
            return Observable.just(true);
        }
        // Any other context emits false without asking, whereas RxPermissions 0.9 asks through an
        // activity of its own.
        if (!(context instanceof FragmentActivity)) {
            return Observable.just(false);
        }
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        return fragment.request(permissions);
    }

    /** Asks for the permissions and passes the user's answer on. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private PublishSubject<Boolean> result;

        Observable<Boolean> request(String[] permissions) {
            result = PublishSubject.create();
            requestPermissions(permissions, REQUEST_CODE);
            return result.take(1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || result == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                granted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            result.onNext(granted);
            result.onCompleted();
        }
    }
}
