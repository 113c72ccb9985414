// Stand-in for React Native (a host that cannot run here): the answer to a JS call.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);
}
