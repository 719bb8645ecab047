// Stand-in for Yandex Metrica user profiles (com.yandex.metrica.profile): makes the attributes of a profile.
package com.yandex.metrica.profile;

public final class Attribute {
    private Attribute() {
    }

    public static BooleanAttribute customBoolean(String name) {
        return new BooleanAttribute(name);
    }

    public static StringAttribute customString(String name) {
        return new StringAttribute(name);
    }

    public static BooleanAttribute notificationsEnabled() {
        return new BooleanAttribute("notifications_enabled");
    }
}
