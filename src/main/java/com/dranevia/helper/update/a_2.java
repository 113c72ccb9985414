package com.dranevia.helper.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dranevia.R;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import o60.c_2;

/**
 * The update check. GET {host}app/version answers the newest version as JSON:
 * {"versionCode": 2, "versionName": "1.1.0", "content": "what is new", "url": "where to get it"}.
 * A versionCode above the app's shows the update dialog, whose confirm opens the url.
 */
public class a_2 {
    private static String host;
    private static Application application;

    static class Version {
        int versionCode;
        String versionName;
        String content;
        String url;
    }

    public static void l(String host, Application application) {
        a_2.host = host;
        a_2.application = application;
    }

    /**
     * The check at start-up: only a newer version shows anything.
     */
    public static void f() {
        check().subscribe(version -> {
            if (isNewer(version)) {
                showUpdateDialog(version);
            }
        }, Throwable::printStackTrace);
    }

    public static void g(c_2 callback) {
        check().doOnSubscribe(callback::b).doFinally(callback::f).subscribe(version -> {
            if (isNewer(version)) {
                callback.a();
                showUpdateDialog(version);
            } else {
                callback.c();
            }
        }, callback::d);
    }

    private static Observable<Version> check() {
        return Observable.fromCallable(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(host + "app/version").openConnection();
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return ae.t_2.a().fromJson(reader, Version.class);
            } finally {
                connection.disconnect();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static boolean isNewer(Version version) throws PackageManager.NameNotFoundException {
        return version.versionCode > m(application);
    }

    private static void showUpdateDialog(Version version) {
        Activity activity = ee.b_2.h().b();
        AlertDialog dialog = ae.d_2.d(activity)
                .r("发现新版本 " + version.versionName)
                .f(version.content)
                .n(R.string.update_now)
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.url)));
            dialog.dismiss();
        });
    }

    public static int m(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    public static String n(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
}
