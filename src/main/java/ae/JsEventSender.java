/*
 * Emits a named event with its map to JS listeners through the device event emitter of the
 * application's React context.
 */
package ae;

import com.dranevia.MainApplication;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class JsEventSender {

    /**
     * Sends the event to JS.
     */
    public static void send(String event, WritableMap params) {
        MainApplication.getApplication().getReactNativeHost().getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(event, params);
    }
}
