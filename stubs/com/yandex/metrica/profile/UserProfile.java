// Stand-in for Yandex Metrica user profiles (com.yandex.metrica.profile): the attribute updates of a
// profile, in the order they were applied.
package com.yandex.metrica.profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserProfile {
    private final List<UserProfileUpdate> updates;

    private UserProfile(List<UserProfileUpdate> updates) {
        this.updates = Collections.unmodifiableList(updates);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<UserProfileUpdate> getUserProfileUpdates() {
        return updates;
    }

    public static class Builder {
        private final List<UserProfileUpdate> updates = new ArrayList<>();

        public Builder apply(UserProfileUpdate update) {
            updates.add(update);
            return this;
        }

        public UserProfile build() {
            return new UserProfile(new ArrayList<>(updates));
        }
    }
}
