// Stand-in for React Native (a host that cannot run here): a JS object as Java reads it.
package com.facebook.react.bridge;

public interface ReadableMap {
    boolean hasKey(String name);

    String getString(String name);

    int getInt(String name);
}
