// Stand-in for React Native (a host that cannot run here): makes the maps passed to and from JS.
package com.facebook.react.bridge;

import java.util.HashMap;

public class Arguments {

    public static WritableMap createMap() {
        return new JavaMap();
    }

    private static class JavaMap extends HashMap<String, Object> implements WritableMap {

        @Override
        public boolean hasKey(String name) {
            return containsKey(name);
        }

        @Override
        public String getString(String name) {
            return (String) get(name);
        }

        @Override
        public int getInt(String name) {
            // A missing key throws NullPointerException here; React Native throws
            // NoSuchKeyException.
            return ((Number) get(name)).intValue();
        }

        @Override
        public void putString(String key, String value) {
            put(key, value);
        }

        @Override
        public void putInt(String key, int value) {
            put(key, value);
        }
    }
}
