// Stand-in for Yandex Metrica user profiles (com.yandex.metrica.profile): a text attribute.
package com.yandex.metrica.profile;

public class StringAttribute {
    private final String name;

    StringAttribute(String name) {
        this.name = name;
    }

    public UserProfileUpdate withValue(String value) {
        return new UserProfileUpdate(name, value, false);
    }

    public UserProfileUpdate withValueReset() {
        return new UserProfileUpdate(name, null, true);
    }
}
