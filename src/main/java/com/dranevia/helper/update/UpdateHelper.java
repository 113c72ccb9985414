/*
 * Checks a server for a newer app version and offers it. init must set host and application first.
 * Both checkUpdate forms fetch and parse the version JSON on the io scheduler and deliver it on
 * the main thread. A newer versionCode opens a dialog on the top activity, whose confirm opens the
 * given url. The no-argument form only logs failures; the callback form reports start, result,
 * error and finish.
 */
package com.dranevia.helper.update;

import ae.GsonUtil;
import ae.MessageDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dranevia.R;

import ee.ActivityStack;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import o60.UpdateCallback;

/**
 * The update check. GET {host}app/version answers the newest version as JSON:
 * {"versionCode": 2, "versionName": "1.1.0", "content": "what is new", "url": "where to get it"}.
 * A versionCode above the app's shows the update dialog, whose confirm opens the url.
 */
public class UpdateHelper {
    /**
     * Set only by init; every check and version comparison reads them, so init must come first.
     */
    private static String host;
    private static Application application;

    /**
     * Target of the JSON parse; only versionCode is compared, and the other three fields go into
     * the dialog and its confirm action.
     */
    static class Version {
        int versionCode;
        String versionName;
        String content;
        String url;
    }

    public static void init(String host, Application application) {
        UpdateHelper.host = host;
        UpdateHelper.application = application;
    }

    /**
     * The check at start-up: only a newer version shows anything.
     */
    public static void checkUpdate() {
        check().subscribe(version -> {
            if (isNewer(version)) {
                showUpdateDialog(version);
            }
        }, Throwable::printStackTrace);
    }

    public static void checkUpdate(UpdateCallback callback) {
        // doOnSubscribe hands the Disposable to onStart before the request runs, and doFinally
        // calls onFinish after success, error or disposal. Callers can therefore show and hide
        // progress around the check and cancel it through the Disposable.
        check().doOnSubscribe(callback::onStart).doFinally(callback::onFinish).subscribe(version -> {
            if (isNewer(version)) {
                callback.onNewVersion();
                showUpdateDialog(version);
            } else {
                callback.onLatestVersion();
            }
        }, callback::onError);
    }

    private static Observable<Version> check() {
        return Observable.fromCallable(() -> {
            // "app/version" is appended with no separator, so host must end with a slash.
            HttpURLConnection connection = (HttpURLConnection) new URL(host + "app/version").openConnection();
            // try-with-resources closes the reader and finally disconnects, even when reading or
            // parsing throws; any such exception becomes the Observable's error.
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                // An empty body makes Gson return null, and fromCallable turns a null result into
                // an error.
                return GsonUtil.getGson().fromJson(reader, Version.class);
            } finally {
                connection.disconnect();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static boolean isNewer(Version version) throws PackageManager.NameNotFoundException {
        // Only versionCode counts: 2 against an installed 1 is newer, and equal codes are not. A
        // NameNotFoundException thrown here inside the success consumer is passed on as an error.
        return version.versionCode > getVersionCode(application);
    }

    private static void showUpdateDialog(Version version) {
        // The dialog is hosted by the most recently created activity still alive when the answer
        // arrives.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        AlertDialog dialog = MessageDialog.with(activity)
                .setTitle("发现新版本 " + version.versionName)
                .setMessage(version.content)
                .setConfirm(R.string.update_now)
                .show();
        // The positive button is looked up after show, since it exists only then. Its listener is
        // replaced, so the dialog no longer closes by itself; the new listener opens version.url
        // with ACTION_VIEW and then dismisses the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.url)));
            dialog.dismiss();
        });
    }

    public static int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        // Reads the installed package's own info; flags 0 asks for no extra data.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
}
