// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): no Firebase project is connected. At each
// app start it fetches and activates the parameters of the server that the setting ries.backend names (the backend
// stand-in on this machine, POST remoteconfig/fetch); unset or unanswered, none is active and every key answers its default.
package com.google.firebase.remoteconfig;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static final List<String> TRUE_VALUES = Arrays.asList("1", "true", "t", "yes", "y", "on");

    private volatile Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Fetches the server's parameters and makes them the active ones (none when no server answers). */
    public void fetchAndActivate() {
        Map<String, String> fetched = new HashMap<>();
        String server = System.getProperty("ries.backend");
        if (server != null && !server.isEmpty()) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(server + "remoteconfig/fetch").openConnection();
                connection.setRequestMethod("POST");
                if (connection.getResponseCode() == 200) {
                    try (InputStream body = connection.getInputStream()) {
                        JSONObject entries = new JSONObject(new Scanner(body, "UTF-8").useDelimiter("\\A").next())
                                .optJSONObject("entries");
                        for (Iterator<String> keys = entries != null ? entries.keys() : Collections.emptyIterator(); keys.hasNext(); ) {
                            String key = keys.next();
                            fetched.put(key, entries.getString(key));
                        }
                    }
                }
            } catch (Exception e) {
                fetched.clear();
            }
        }
        active = fetched;
    }

    /** An active value that reads as true ("1", "true", "yes", "on", ...) is true; with none, the key is false. */
    public boolean getBoolean(String key) {
        String value = active.get(key);
        return value != null && TRUE_VALUES.contains(value.toLowerCase());
    }

    /** The active value; with none, a string key is empty. */
    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
