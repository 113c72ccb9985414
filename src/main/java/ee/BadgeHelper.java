/*
 * One shared instance sets or clears the launcher badge count through ShortcutBadger, using the
 * context from AppContext.
 */
package ee;

import me.leolin.shortcutbadger.ShortcutBadger;

import ss.AppContext;

/**
 * The number on the app icon. While it is disabled no number is shown.
 */
public class BadgeHelper {
    private static final BadgeHelper INSTANCE = new BadgeHelper();
    private boolean enable = true;

    public static BadgeHelper getInstance() {
        return INSTANCE;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        // Disabling also clears a count already shown; after enabling again, nothing shows until
        // the next setNumber.
        if (!enable) {
            ShortcutBadger.removeCount(AppContext.get());
        }
    }

    public void setNumber(int number) {
        if (enable) {
            ShortcutBadger.applyCount(AppContext.get(), number);
        }
    }
}
