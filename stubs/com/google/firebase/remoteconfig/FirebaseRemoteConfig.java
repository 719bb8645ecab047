// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): fetches nothing, so every key answers its default.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** With no fetched value and no default set, a boolean key is false. */
    public boolean getBoolean(String key) {
        return false;
    }

    /** With no fetched value and no default set, a string key is empty. */
    public String getString(String key) {
        return "";
    }
}
