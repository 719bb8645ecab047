// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): sends no events.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * The name and parameters are ignored; nothing is checked or stored.
     */
    public void logEvent(String name, Bundle params) {
    }
}
