// Stand-in for React Native (a host that cannot run here): the application that holds the host.
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
