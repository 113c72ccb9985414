/*
 * Covers startup and the module's app-level calls. These are the splash dialog, the update check
 * against a host kept in AppSettings preferences, cache size and clearing, session and site hosts,
 * the eye-protection overlay, the loading dialog, launcher badges, the market intent and a few
 * fixed answers. Each test first calls launch() so MainActivity and the module exist. Before each
 * check, the update tests point update_host at a new loopback server for /app/version. Work the
 * module posts lands on the main looper, so results are read after idle() or inside waitFor.
 */
package com.dranevia;

import static com.dranevia.JsSide.launch;
import static com.dranevia.JsSide.module;
import static com.dranevia.JsSide.serve;
import static com.dranevia.JsSide.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.RecordedResponse;
import ae.UserManager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;

import ce.AppSettings;

import com.dranevia.module.AppActionModule;
import com.dranevia.page.LibraryActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Runs every task already queued on the main looper, so UI work posted by the module has
     * happened before the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * commit() writes before returning, so the next check reads the new host; each server has its
     * own port, so this is redone for every server.
     */
    private static void pointUpdateHostAt(HttpServer server) {
        AppSettings.preferences().edit().putString("update_host", JsSide.url(server)).commit();
    }

    /**
     * Version JSON whose name follows the code: code 2 gives "2.0.0", which the update dialog
     * title is expected to show.
     */
    private static byte[] version(int code) {
        return ("{\"versionCode\":" + code + ",\"versionName\":\"" + code + ".0.0\",\"content\":\"新功能\",\"url\":\"https://example.com/app.apk\"}")
                .getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void splashHidesWhenJsIsUpAndTheSilentCheckOffersANewerVersion() throws Exception {
        HttpServer server = serve("/app/version", 200, version(2));
        pointUpdateHostAt(server);
        launch();
        // Right after launch the splash must be the latest dialog shown.
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());
        // JS reporting that its page is up hides the splash once the looper drains.
        module().nativeLinkToReactNativePage();
        idle();
        assertFalse(splash.isShowing());

        // The silent check runs after reactNativeLinkToMainSuccess; code 2 is newer than the
        // installed 1, so a new-version dialog is expected.
        module().reactNativeLinkToMainSuccess();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("发现新版本 2.0.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        server.stop(0);
    }

    @Test
    public void updateCheckAnswersLatestNewerOrFailed() throws Exception {
        launch();
        AppActionModule module = module();
        // The installed build is code 1, "1.0.0": a served code of 1 gives the up-to-date dialog
        // and 3 gives the update dialog.
        assertEquals(1, module.getVersionCode());
        assertEquals("1.0.0", module.getVersionName());

        HttpServer server = serve("/app/version", 200, version(1));
        pointUpdateHostAt(server);
        module.checkAppUpdate();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前版本", shadowOf(latest).getTitle());
        assertEquals("1.0.0当前版本为最新版本", shadowOf(latest).getMessage());
        server.stop(0);

        server = serve("/app/version", 200, version(3));
        pointUpdateHostAt(server);
        module.checkAppUpdate();
        // Waits for a dialog other than the previous one, which stays latest until a new one is
        // shown.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != latest);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 3.0.0", shadowOf(update).getTitle());
        // Confirming is expected to start an activity whose data is the served url.
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://example.com/app.apk", market.getDataString());
        server.stop(0);

        // A 500 with an empty body, sent with length -1, must end in the failure toast.
        server = serve("/app/version", 500, new byte[0]);
        pointUpdateHostAt(server);
        module.checkAppUpdate();
        waitFor(() -> "检查更新失败".equals(ShadowToast.getTextOfLatestToast()));
        server.stop(0);
    }

    @Test
    public void cacheSizeAndClear() throws Exception {
        launch();
        Context context = RuntimeEnvironment.getApplication();
        // The 3000-byte file sits in a subfolder, so the size must count nested files; Formatter
        // gives the expected text in the device's units.
        File dir = new File(context.getCacheDir(), "images");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.png"))) {
            out.write(new byte[3000]);
        }
        assertEquals(Formatter.formatFileSize(context, 3000), module().getCacheSize());

        module().clearCache();
        waitFor(() -> "已清除缓存".equals(ShadowToast.getTextOfLatestToast()));
        // After clearing, not even the images folder may remain.
        assertEquals(0, context.getCacheDir().listFiles().length);
        assertEquals(Formatter.formatFileSize(context, 0), module().getCacheSize());
    }

    @Test
    public void sessionAndHosts() {
        launch();
        AppActionModule module = module();
        // saveInfo parses the JSON into UserManager's user, and logout sets it back to null.
        module.saveInfo("{\"id\":7}");
        assertEquals(7, UserManager.getInstance().getUserInfo().getId());
        module.logout();
        assertNull(UserManager.getInstance().getUserInfo());

        assertEquals("https://api.example.com/", module.getAppNetworkHost());
        assertEquals("https://www.example.com/", module.getSiteNetworkHost());
        module.saveSwitchSchoolInfo("{\"pc\":\"school.example.com\"}");
        assertEquals("https://school.example.com/", module.getSiteNetworkHost());
        // An object without pc and an empty string both leave the previous school host in place.
        module.saveSwitchSchoolInfo("{}");
        module.saveSwitchSchoolInfo("");
        assertEquals("https://school.example.com/", module.getSiteNetworkHost());
        module.saveSwitchSchoolInfo("{\"pc\":\"http://other.example.com\"}");
        assertEquals("http://other.example.com/", module.getSiteNetworkHost());
    }

    /**
     * Finds the overlay view by its tag in the window's decor view and returns its colour, or null
     * when there is no overlay.
     */
    private static Integer filterColor(android.app.Activity activity) {
        View filter = activity.getWindow().getDecorView().findViewWithTag("eye_protect_filter");
        return filter == null ? null : ((ColorDrawable) filter.getBackground()).getColor();
    }

    @Test
    public void eyeProtectionCoversEveryActivityAndKeepsItsFlag() {
        MainActivity main = launch().get();
        AppActionModule module = module();
        // "#33112233" is expected as colour 0x33112233 on the current activity and on any activity
        // opened afterwards.
        module.initProtectEye("#33112233", true);
        assertEquals(Integer.valueOf(0x33112233), filterColor(main));
        LibraryActivity opened = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        assertEquals(Integer.valueOf(0x33112233), filterColor(opened));

        // Switching off removes the overlay from open activities and leaves new ones bare; the
        // flag reads back as the string "false".
        module.switchEyeProtect(false);
        idle();
        assertNull(filterColor(main));
        assertNull(filterColor(Robolectric.buildActivity(LibraryActivity.class).setup().get()));
        assertEquals("false", module.getEyeProtect());
        assertNull(filterColor(opened));

        // A colour that cannot be parsed is expected to give the fixed default checked below once
        // protection is switched on again.
        module.initProtectEye("not a colour", false);
        module.switchEyeProtect(true);
        idle();
        assertEquals(Integer.valueOf(0x26C9AC54), filterColor(Robolectric.buildActivity(LibraryActivity.class).setup().get()));
        assertEquals("true", module.getEyeProtect());
    }

    @Test
    public void loadingDialogBadgeAndMarket() {
        launch();
        AppActionModule module = module();
        module.showLoadingDialog();
        idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        module.hideLoadingDialog();
        idle();
        assertFalse(loading.isShowing());

        // a launcher that shows badges
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.launcher";
        launcher.activityInfo.name = "Launcher";
        // Both lookups, the home query and the badge broadcast, now find the same launcher.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), launcher);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("android.intent.action.BADGE_COUNT_UPDATE"), launcher);
        // Expected broadcasts are 3, then 0 when badges are disabled; setting 5 while disabled
        // sends nothing, so exactly two intents.
        module.setBadgerNumber(3);
        module.setBadgerEnable(false);
        module.setBadgerNumber(5);
        List<Intent> badges = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(2, badges.size());
        assertEquals(3, badges.get(0).getIntExtra("badge_count", -1));
        assertEquals(0, badges.get(1).getIntExtra("badge_count", -1));

        // as on a device, an intent no app handles is refused
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, starting an intent that nothing resolves throws, and the module
        // is expected to show a toast instead.
        module.goToAppScore();
        idle();
        assertEquals("您的手机没有安装Android应用市场", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fixedAnswersRecordingAndFloatingPlayer() {
        launch();
        AppActionModule module = module();
        assertEquals("示例课堂", module.getAppName());
        assertEquals("4.16.8", module.getBjyPlaySDKVersion().getString("replay"));
        assertEquals("0", module.isSaasSchool());
        // The device id must be non-null and the same on every call.
        String deviceId = module.getDeviceId();
        assertNotNull(deviceId);
        assertEquals(deviceId, module.getDeviceId());

        // Only the numeric "42" is expected to stick; "abc" and "" leave the code at 42.
        module.configApprecordedResponseEvent("42");
        module.configApprecordedResponseEvent("abc");
        module.configApprecordedResponseEvent("");
        assertEquals(42, RecordedResponse.getInstance().getCode());
        // Expected only not to throw when no floating player is shown.
        module.closeFloatVideoPlayerView();
    }
}
