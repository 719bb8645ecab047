// Stand-in for Yandex AppMetrica (com.yandex.android:mobmetricalib): activation is accepted; no events or errors are sent.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

import java.util.Map;

/**
 * The profile ID and profile updates are dropped as well.
 */
public final class YandexMetrica {
    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
    }

    public static void enableActivityAutoTracking(Application application) {
    }

    public static void reportEvent(String eventName) {
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
    }

    public static void reportError(String message, Throwable error) {
    }

    public static void setUserProfileID(String profileId) {
    }

    public static void reportUserProfile(com.yandex.metrica.profile.UserProfile profile) {
    }
}
