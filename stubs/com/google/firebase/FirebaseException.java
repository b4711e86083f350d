// Stand-in for Firebase's FirebaseException (not served by Maven Central): base of the Firebase stand-ins' checked errors.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }

    public FirebaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
