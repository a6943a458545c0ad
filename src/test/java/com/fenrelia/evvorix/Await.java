package com.fenrelia.evvorix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

/** Runs the main looper (where the app observes its replies) until a condition holds or an observable ends. */
public final class Await {
    private Await() {
    }

    public interface Condition {
        boolean holds();
    }

    public static void until(Condition condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first item, or the error the observable ends with, thrown. */
    public static <T> T first(Observable<T> observable) {
        final AtomicReference<Object> outcome = new AtomicReference<>();
        observable.first().subscribe(outcome::set, outcome::set);
        until(() -> outcome.get() != null);
        if (outcome.get() instanceof RuntimeException) {
            throw (RuntimeException) outcome.get();
        }
        if (outcome.get() instanceof Throwable) {
            throw new RuntimeException((Throwable) outcome.get());
        }
        @SuppressWarnings("unchecked") T item = (T) outcome.get();
        return item;
    }
}
