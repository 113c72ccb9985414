package ae;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranevia.bean.user.UserInfoBean;

/**
 * The signed-in user, kept across restarts until logout.
 */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private static final String USER_INFO = "user_info";

    public static a_2 o() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return ss.a_2.g().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public UserInfoBean e() {
        return t_2.a().fromJson(preferences().getString(USER_INFO, null), UserInfoBean.class);
    }

    public void i(UserInfoBean userInfo) {
        preferences().edit().putString(USER_INFO, t_2.a().toJson(userInfo)).apply();
    }

    public void a() {
        preferences().edit().remove(USER_INFO).apply();
    }
}
