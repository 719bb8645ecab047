// Stand-in for Yandex MapKit's runtime (com.yandex.runtime): holds the locale the map would use.
package com.yandex.runtime.i18n;

public final class I18nManagerFactory {
    private static String locale;

    private I18nManagerFactory() {
    }

    public static void setLocale(String value) {
        locale = value;
    }

    public static String getLocale() {
        return locale;
    }
}
