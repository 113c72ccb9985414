// Stand-in for React Native (a host that cannot run here): the React context. It holds the
// native modules by name and the current activity, and hands the events sent to JS to the
// listeners the JS side added.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactApplicationContext extends ContextWrapper {
    private final Map<String, NativeModule> nativeModules = new ConcurrentHashMap<>();
    private final List<DeviceEventManagerModule.RCTDeviceEventEmitter> jsListeners = new CopyOnWriteArrayList<>();
    private Activity currentActivity;

    public ReactApplicationContext(Context base) {
        super(base);
    }

    public void registerNativeModule(NativeModule module) {
        nativeModules.put(module.getName(), module);
    }

    public NativeModule getNativeModule(String name) {
        return nativeModules.get(name);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public void addJSEventListener(DeviceEventManagerModule.RCTDeviceEventEmitter listener) {
        jsListeners.add(listener);
    }

    /**
     * The cast fails for any interface but RCTDeviceEventEmitter; React Native returns a proxy for
     * any JS module and sends events to the JS engine, not Java listeners.
     */
    public <T> T getJSModule(Class<T> jsInterface) {
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (eventName, data) -> {
            for (DeviceEventManagerModule.RCTDeviceEventEmitter listener : jsListeners) {
                listener.emit(eventName, data);
            }
        };
        return jsInterface.cast(emitter);
    }
}
