package ae;

import com.dranevia.MainApplication;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class h0_2 {

    /**
     * Sends the event to JS.
     */
    public static void a(String event, WritableMap params) {
        MainApplication.getApplication().getReactNativeHost().getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(event, params);
    }
}
