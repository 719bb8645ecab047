// Stand-in for Yandex Metrica user profiles (com.yandex.metrica.profile): one change of one attribute,
// a new value or a reset.
package com.yandex.metrica.profile;

public class UserProfileUpdate {
    private final String name;
    private final Object value;
    private final boolean reset;

    UserProfileUpdate(String name, Object value, boolean reset) {
        this.name = name;
        this.value = value;
        this.reset = reset;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public boolean isReset() {
        return reset;
    }
}
