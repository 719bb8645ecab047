// Stand-in for the Parse SDK (com.parse): keeps the configuration it is initialized with.
package com.parse;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * initialize only stores the configuration, whereas the SDK also sets up its network client and,
 * when enabled, the local datastore. No value is checked, and a later call replaces the earlier
 * one.
 */
public final class Parse {
    private static Configuration configuration;

    private Parse() {
    }

    public static void initialize(Configuration value) {
        configuration = value;
    }

    static String getServer() {
        return configuration == null ? null : configuration.server;
    }

    public static final class Configuration {
        final Context context;
        final String applicationId;
        final String clientKey;
        final String server;
        final boolean localDataStoreEnabled;
        final OkHttpClient.Builder clientBuilder;

        private Configuration(Builder builder) {
            context = builder.context;
            applicationId = builder.applicationId;
            clientKey = builder.clientKey;
            server = builder.server;
            localDataStoreEnabled = builder.localDataStoreEnabled;
            clientBuilder = builder.clientBuilder;
        }

        public static final class Builder {
            private final Context context;
            private String applicationId;
            private String clientKey;
            private String server;
            private boolean localDataStoreEnabled;
            private OkHttpClient.Builder clientBuilder;

            public Builder(Context context) {
                this.context = context;
            }

            public Builder applicationId(String applicationId) {
                this.applicationId = applicationId;
                return this;
            }

            public Builder clientKey(String clientKey) {
                this.clientKey = clientKey;
                return this;
            }

            public Builder server(String server) {
                this.server = server;
                return this;
            }

            public Builder enableLocalDataStore() {
                localDataStoreEnabled = true;
                return this;
            }

            public Builder clientBuilder(OkHttpClient.Builder clientBuilder) {
                this.clientBuilder = clientBuilder;
                return this;
            }

            public Configuration build() {
                return new Configuration(this);
            }
        }
    }
}
