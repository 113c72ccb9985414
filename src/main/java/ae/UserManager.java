/*
 * Stores the user as Gson JSON under one key of the "user" preferences; saving overwrites that key
 * and logout removes it.
 */
package ae;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranevia.bean.user.UserInfoBean;

import ss.AppContext;

/**
 * The signed-in user, kept across restarts until logout.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private static final String USER_INFO = "user_info";

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return AppContext.get().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public UserInfoBean getUserInfo() {
        // With nothing saved the string is null and Gson returns null, so callers must handle a
        // missing user.
        return GsonUtil.getGson().fromJson(preferences().getString(USER_INFO, null), UserInfoBean.class);
    }

    public void saveUserInfo(UserInfoBean userInfo) {
        // apply writes to disk later but updates memory at once, so an immediate getUserInfo sees
        // the new user.
        preferences().edit().putString(USER_INFO, GsonUtil.getGson().toJson(userInfo)).apply();
    }

    public void logout() {
        preferences().edit().remove(USER_INFO).apply();
    }
}
