/*
 * Exposes AppActionModule to React Native. Each createNativeModules call builds one new module on
 * the given context and returns it in a list that cannot be changed.
 */
package com.dranevia.module;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

public class AppActionPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.singletonList(new AppActionModule(reactContext));
    }
}
