// Stand-in for the Parse SDK (com.parse): one stored object, its fields kept by key.
package com.parse;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * Fields live only in this map. put takes any key or value, null included, where the SDK rejects a
 * null key or value. Nothing tracks changes or saves.
 */
public class ParseObject {
    private final String className;
    private final HashMap<String, Object> fields = new HashMap<>();

    public ParseObject(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public void put(String key, Object value) {
        fields.put(key, value);
    }

    public Object get(String key) {
        return fields.get(key);
    }

    public String getString(String key) {
        Object value = fields.get(key);
        return value instanceof String ? (String) value : null;
    }

    public long getLong(String key) {
        Object value = fields.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public int getInt(String key) {
        Object value = fields.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public double getDouble(String key) {
        Object value = fields.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    public JSONObject getJSONObject(String key) {
        Object value = fields.get(key);
        return value instanceof JSONObject ? (JSONObject) value : null;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getList(String key) {
        Object value = fields.get(key);
        return value instanceof List ? (List<T>) value : null;
    }
}
