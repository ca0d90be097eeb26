// Stand-in for the ym SDK's status store: app-wide values by key, kept in memory.
package com.ym.sdk.utils;

import java.util.HashMap;
import java.util.Map;

public class StatusManager {

    private static final StatusManager INSTANCE = new StatusManager();
    private final Map<String, Object> values = new HashMap<>();

    public static StatusManager ins() {
        return INSTANCE;
    }

    public int getInt(String key) {
        Object value = values.get(key);
        return value == null ? 0 : (Integer) value;
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }
}
