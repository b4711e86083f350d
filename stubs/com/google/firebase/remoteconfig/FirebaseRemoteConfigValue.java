// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();

    /** Throws IllegalArgumentException when the value is not a number. */
    long asLong();

    /** Throws IllegalArgumentException when the value is not a number. */
    double asDouble();

    /** Throws IllegalArgumentException when the value is not a boolean word. */
    boolean asBoolean();

    byte[] asByteArray();

    /** FirebaseRemoteConfig.VALUE_SOURCE_STATIC, VALUE_SOURCE_DEFAULT or VALUE_SOURCE_REMOTE. */
    int getSource();
}
