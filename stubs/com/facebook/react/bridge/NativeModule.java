// Stand-in for React Native (a host that cannot run here): a module JS finds by its name.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
