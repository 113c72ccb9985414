/*
 * Connects a JS login request to UMShareAPI. The type picks a platform; login asks for the user's
 * platform info, and deleteOauth removes the authorisation. Both settle the same React Promise
 * through a listener built the same way. A type with no platform rejects the promise at once, and
 * no platform call is made.
 */
package he;

import android.app.Activity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.umeng.socialize.UMShareAPI;

import java.util.Map;

/**
 * Third-party login for JS. type picks the platform: 0 WeChat, 1 QQ, 2 Weibo.
 */
public class ThirdPartyLogin {
    private final Activity activity;
    private final int type;
    private final Promise promise;

    public ThirdPartyLogin(Activity activity, int type, Promise promise) {
        this.activity = activity;
        this.type = type;
        this.promise = promise;
    }

    /**
     * Signs the user in and resolves with what the platform answers.
     */
    public void login() {
        UMShareAPI.SHARE_MEDIA platform = platform();
        if (platform != null) {
            UMShareAPI.get(activity).getPlatformInfo(activity, platform, listener());
        }
    }

    /**
     * Removes the platform's authorisation.
     */
    public void deleteOauth() {
        UMShareAPI.SHARE_MEDIA platform = platform();
        if (platform != null) {
            UMShareAPI.get(activity).deleteOauth(activity, platform, listener());
        }
    }

    private UMShareAPI.SHARE_MEDIA platform() {
        // type selects by position in SHARE_MEDIA.values(), which is declaration order; a value
        // below 0 or at least the array's length is rejected.
        UMShareAPI.SHARE_MEDIA[] platforms = UMShareAPI.SHARE_MEDIA.values();
        if (type >= 0 && type < platforms.length) {
            return platforms[type];
        }
        // The reject code is the type as text, such as "5" for type 5; the caller sees the null
        // and skips the platform call.
        promise.reject(String.valueOf(type), "不支持的登录方式");
        return null;
    }

    private UMShareAPI.UMAuthListener listener() {
        return new UMShareAPI.UMAuthListener() {
            @Override
            public void onComplete(UMShareAPI.SHARE_MEDIA platform, Map<String, String> data) {
                WritableMap map = Arguments.createMap();
                // Each entry of the platform's answer is copied as a string into a JS map with its
                // key unchanged; an empty answer resolves with an empty object.
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    map.putString(entry.getKey(), entry.getValue());
                }
                promise.resolve(map);
            }

            @Override
            public void onError(UMShareAPI.SHARE_MEDIA platform, Throwable t) {
                // Uses the same code as an unsupported type, the type as text, with the
                // throwable's message.
                promise.reject(String.valueOf(type), t.getMessage());
            }
        };
    }
}
