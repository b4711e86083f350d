// Stand-in for Firebase's FirebaseAppLifecycleListener (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.firebase;

public interface FirebaseAppLifecycleListener {
    /** Called by FirebaseApp.delete() with the deleted app's name and options. */
    void onDeleted(String firebaseAppName, FirebaseOptions options);
}
