/*
 * Launches the app under Robolectric against two local HTTP servers, then calls the registered
 * AppActionModule the way JS would. The calls cover the splash, app info, saved hosts, eye
 * protection, downloads, page routing and the update check, in that order. Each asynchronous step
 * is followed either by waitFor on a condition or by idling the main looper, so every print reads
 * finished work.
 */
package com.dranevia;

import static com.dranevia.JsSide.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import ce.AppSettings;

import com.dranevia.module.AppActionModule;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

/**
 * Starts the app as the launcher does and plays its JS side: takes the module the app registered
 * under "AppActionModule" and calls it, printing what each call gives.
 */
@RunWith(RobolectricTestRunner.class)
public class JsSideExample {

    @Test
    public void run() throws Exception {
        HttpServer server = JsSide.serve("/", 200, new byte[4096]);
        String host = JsSide.url(server);
        // The version path answers with JSON that offers versionCode 2 and an apk url, and the
        // update check at the end reads it.
        HttpServer update = JsSide.serve("/app/version", 200, ("{\"versionCode\":2,\"versionName\":\"1.1.0\","
                + "\"content\":\"新功能\",\"url\":\"https://example.com/app.apk\"}").getBytes(StandardCharsets.UTF_8));
        // the hosts point at this machine: the app settings and the video service's setting
        AppSettings.preferences().edit().putString("update_host", JsSide.url(update)).commit();
        // Set before launch so that every later call already sees this host.
        System.setProperty("bjy.video.host", host);

        JsSide.launch();
        System.out.println("splash showing: " + ShadowDialog.getLatestDialog().isShowing());
        AppActionModule module = JsSide.module();
        module.nativeLinkToReactNativePage();
        // This waits until the latest dialog stops showing, so the second splash print follows its
        // dismissal.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        System.out.println("splash showing: " + ShadowDialog.getLatestDialog().isShowing());
        System.out.println("version: " + module.getVersionName() + " (" + module.getVersionCode() + ")");
        System.out.println("app name: " + module.getAppName() + ", device id: " + module.getDeviceId());

        module.saveInfo("{\"id\":7}");
        module.saveSwitchSchoolInfo("{\"pc\":\"school.example.com\"}");
        System.out.println("site host: " + module.getSiteNetworkHost() + ", app host: " + module.getAppNetworkHost());
        module.initProtectEye("#26C9AC54", true);
        module.switchEyeProtect(true);
        // Idling the main looper runs the work the two eye-protection calls posted, so
        // getEyeProtect reads the settled state.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("eye protection: " + module.getEyeProtect());

        module.initBjySdk(Arguments.createMap());
        // The looper is idled again so that the work initBjySdk posted finishes before any
        // download starts.
        shadowOf(Looper.getMainLooper()).idle();
        // Three downloads follow: a.pdf with no plan, b.pdf under plan 42, and video 123 with the
        // viewer token vt. All of them point at the local root server.
        module.downloadFileInfo("{\"fileUrl\":\"" + host + "files/a.pdf\",\"className\":\"第一课\"}");
        module.downloadVideoCourseFile("{\"fileUrl\":\"" + host + "files/b.pdf\",\"fileName\":\"讲义\",\"planId\":42}");
        module.downloadVideoInfo("{\"BJYDownloadVideoId\":\"123\",\"BJYChapterId\":4}", "{\"token\":\"vt\"}");
        // Only the video and b.pdf are awaited; each check answers "1" once its item is complete.
        waitFor(() -> "1".equals(module.isValidateCompleteItemWithVideoId("123", ""))
                && "1".equals(module.isValidateCompleteItemWithFileUrl(host + "files/b.pdf", "42")));
        // a.pdf is not awaited, so this line prints whatever state it has reached by now.
        System.out.println("a.pdf complete: " + module.isValidateCompleteItemWithFileUrl(host + "files/a.pdf"));
        System.out.println("b.pdf under plan 42: " + module.getValidateDownloadingProgressWithUrl(host + "files/b.pdf", "42") + "%");
        System.out.println("video 123 complete: " + module.isValidateCompleteItemWithVideoId("123", ""));

        JsSide.registerRoutes();
        WritableMap library = Arguments.createMap();
        library.putInt("id", 5);
        module.toPage("library/detail", library);
        module.toPage("download/my_downloaded", null);
        WritableMap file = Arguments.createMap();
        file.putString("uri", "https://example.com/a.pdf");
        file.putString("title", "讲义");
        module.toPage("preview/detail", file);
        module.toNativeAndroidEBook("电子书", "https://example.com/book", "tk", "12");
        for (int i = 0; i < 4; i++) {
            // A one-element array lets the lambda store the intent, since a captured local must be
            // effectively final.
            Intent[] page = new Intent[1];
            waitFor(() -> (page[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            System.out.println("page opened: " + page[0].getComponent().getShortClassName() + " " + page[0].getExtras());
        }

        module.checkAppUpdate();
        // The wait ends when an alert dialog appears, and its title shows what the check decided.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        System.out.println("update check: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // stop(0) closes each server without waiting for exchanges still in progress.
        server.stop(0);
        update.stop(0);
    }
}
