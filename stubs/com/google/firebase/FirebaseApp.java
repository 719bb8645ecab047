// Stand-in for Firebase (com.google.firebase:firebase-common): no Firebase project is connected; initializing, at each
// app start, only has the Remote Config stand-in fetch and activate its parameters.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        return instance;
    }
}
