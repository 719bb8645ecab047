// Stand-in for Yandex Metrica user profiles (com.yandex.metrica.profile): a yes/no attribute.
package com.yandex.metrica.profile;

public class BooleanAttribute {
    private final String name;

    BooleanAttribute(String name) {
        this.name = name;
    }

    public UserProfileUpdate withValue(boolean value) {
        return new UserProfileUpdate(name, value, false);
    }

    public UserProfileUpdate withValueReset() {
        return new UserProfileUpdate(name, null, true);
    }
}
