// Stand-in for the third-party sign-in service (not rebuilt): a platform signs the user in when
// its app is installed, and answers an error when it is not.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    public enum SHARE_MEDIA {
        WEIXIN("com.tencent.mm"), QQ("com.tencent.mobileqq"), SINA("com.sina.weibo");

        final String appPackage;

        SHARE_MEDIA(String appPackage) {
            this.appPackage = appPackage;
        }
    }

    public interface UMAuthListener {
        void onComplete(SHARE_MEDIA platform, Map<String, String> data);

        void onError(SHARE_MEDIA platform, Throwable t);
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        try {
            activity.getPackageManager().getPackageInfo(platform.appPackage, 0);
        } catch (PackageManager.NameNotFoundException e) {
            listener.onError(platform, new IllegalStateException(platform + " 未安装"));
            return;
        }
        Map<String, String> data = new HashMap<>();
        // The uid comes from the platform name and app package with no sign-in, so every user gets
        // the same one; Umeng returns the signed-in account's id.
        data.put("uid", UUID.nameUUIDFromBytes((platform + activity.getPackageName()).getBytes()).toString());
        data.put("platform", platform.name());
        listener.onComplete(platform, data);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onComplete(platform, new HashMap<>());
    }
}
