// Stand-in helper for the Connect SDK stand-in (not served by Maven Central): main-thread delivery and listener helpers used by the other stand-in classes.
package com.connectsdk.core;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

/**
 * Callbacks to the app are delivered on the main thread (the app sets LiveData values in them).
 * Without an Android main looper (plain JVM tests) they run on the calling thread.
 */
public final class Util {
    private Util() {}

    public static void runOnUI(Runnable r) {
        Looper main = null;
        try {
            main = Looper.getMainLooper();
        } catch (Throwable ignored) {
        }
        if (main == null || main.getThread() == Thread.currentThread()) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }

    public static <T> void postSuccess(final ResponseListener<T> listener, final T value) {
        if (listener == null) return;
        runOnUI(() -> listener.onSuccess(value));
    }

    public static void postError(final ResponseListener<?> listener, final ServiceCommandError error) {
        if (listener == null) return;
        runOnUI(() -> listener.onError(error));
    }

    public static void log(String tag, String message) {
        try {
            android.util.Log.d(tag, message);
        } catch (Throwable notOnAndroid) {
            System.err.println(tag + ": " + message);
        }
    }
}
