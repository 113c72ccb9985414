package ee;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * The number on the app icon. While it is disabled no number is shown.
 */
public class f_2 {
    private static final f_2 INSTANCE = new f_2();
    private boolean enable = true;

    public static f_2 f() {
        return INSTANCE;
    }

    public void g(boolean enable) {
        this.enable = enable;
        if (!enable) {
            ShortcutBadger.removeCount(ss.a_2.g());
        }
    }

    public void a(int number) {
        if (enable) {
            ShortcutBadger.applyCount(ss.a_2.g(), number);
        }
    }
}
