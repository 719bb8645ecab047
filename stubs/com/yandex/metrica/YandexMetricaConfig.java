// Stand-in for Yandex AppMetrica (com.yandex.android:mobmetricalib): holds the settings given; nothing is sent anywhere.
package com.yandex.metrica;

/**
 * Unset options stay 0 and false, not AppMetrica's own defaults, which turn crash reporting on.
 */
public final class YandexMetricaConfig {
    public final String apiKey;
    public final int sessionTimeout;
    public final boolean crashReporting;

    private YandexMetricaConfig(Builder builder) {
        apiKey = builder.apiKey;
        sessionTimeout = builder.sessionTimeout;
        crashReporting = builder.crashReporting;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;
        private int sessionTimeout;
        private boolean crashReporting;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withSessionTimeout(int sessionTimeout) {
            this.sessionTimeout = sessionTimeout;
            return this;
        }

        public Builder withCrashReporting(boolean enabled) {
            this.crashReporting = enabled;
            return this;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(this);
        }
    }
}
