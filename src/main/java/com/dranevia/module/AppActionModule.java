package com.dranevia.module;

import ae.a0_2;
import ae.f0_2;
import ae.h0_2;
import ae.j_2;
import ae.m_2;
import ae.s0_2;
import ae.t_2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.livecore.LiveSDK;
import com.dranevia.MainActivity;
import com.dranevia.MainApplication;
import com.dranevia.R;
import com.dranevia.bean.BjyTokenData;
import com.dranevia.bean.BjyVideoInfoBean;
import com.dranevia.bean.FileInfoBean;
import com.dranevia.bean.SwitchSchoolBean;
import com.dranevia.bean.VideoCourseFileInfoBean;
import com.dranevia.bean.file.DownloadExtraInfo;
import com.dranevia.bean.file.IFileInfo;
import com.dranevia.bean.user.UserInfoBean;
import com.dranevia.service.ScreenStatusReceiver;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.umeng.message.PushAgent;

import androidx.annotation.NonNull;

import he.b_2;

import io.reactivex.functions.Consumer;

import java.io.File;

import o60.c_2;

import ss.a_2;
import ss.d_2;
import ss.n_2;
import ss.p_2;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * React Native bridge module registered under the name from getName(). Methods marked
 * isBlockingSynchronousMethod run on the JS thread and return straight to the caller, so anything
 * touching views inside them is posted to the UI thread. The other methods return nothing to JS
 * except through a Promise or an event.
 */
public class AppActionModule extends ReactContextBaseJavaModule {

    private static final String TAG = "AppActionModule";

    public AppActionModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    @NonNull
    public String getName() {
        // JS looks the module up by this exact string, so renaming it breaks every caller on the
        // JS side.
        return "AppActionModule";
    }

    @ReactMethod
    public void authorLogin(int type, final Promise promise) {
        new b_2(getCurrentActivity(), type, promise).a();
    }

    @ReactMethod
    public void checkAppUpdate() {
        // The helper is configured with the host and application first, as in
        // reactNativeLinkToMainSuccess, before the check is started.
        com.dranevia.helper.update.a_2.l(sd.b_2.b(), MainApplication.getApplication());
        com.dranevia.helper.update.a_2.g(new c_2() {

            @Override
            public void a() {

            }

            @Override
            public void b(io.reactivex.rxjava3.disposables.Disposable dis) {

            }

            @Override
            public void c() {
                try {
                    String version = "";
                    try {
                        version = com.dranevia.helper.update.a_2.n(getReactApplicationContext());
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The dialog is shown on the activity from b(). An empty version string still
                    // shows the message, just without a number in front.
                    ae.d_2.d(ee.b_2.h().b())
                            .r("当前版本")
                            .f(version + "当前版本为最新版本")
                            .n(R.string.common_confirm)
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void d(Throwable e) {
                // Only failures to check show a toast. Callbacks a, b, e and f do nothing.
                p_2.d(MainApplication.getApplication(), "检查更新失败");
            }

            @Override
            public void e(io.reactivex.rxjava3.disposables.Disposable dis) {

            }

            @Override
            public void f() {

            }
        });
    }

    @ReactMethod
    public void clearCache() {
        // The emitter emits once, after the cache directory is cleared off the calling thread. The
        // toast appears only in onNext, so a failure produces no toast.
        Observable.create(emitter -> {
            d_2.j(a_2.g());
            emitter.onNext(emitter);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {

            @Override
            public void onNext(Object o) {
                p_2.d(a_2.g(), "已清除缓存");
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @ReactMethod
    public void closeFloatVideoPlayerView() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                qu.c_2.l();

                ScreenStatusReceiver.a().c(getReactApplicationContext());
            }
        });
    }

    @ReactMethod
    public void configApprecordedResponseEvent(String event) {
        if (n_2.i(event)) {
            return;
        }

        // A non-numeric event is logged and ignored. An empty one returns before parsing.
        try {
            int eventCode = Integer.parseInt(event);
            s0_2.a().e(eventCode);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void configDownloadRequestToken(String token) {
        be.a_2.c().e(token);
    }

    @ReactMethod
    public void deleteOauth(int type, final Promise promise) {
        new b_2(getCurrentActivity(), type, promise).b();
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void downloadFileInfo(String item) {
        // An empty file URL only shows a prompt. A URL whose stored status is 1 (complete) also
        // stops here, so a finished file is not downloaded twice.
        final FileInfoBean fileInfo = t_2.a().fromJson(item, FileInfoBean.class);
        if (TextUtils.isEmpty(fileInfo.getFileUrl())) {
            p_2.h("请配置课件");
            return;
        }
        String state = isValidateCompleteItemWithFileUrl(fileInfo.getFileUrl());
        if ("1".equals(state)) {
            p_2.h("已添加到下载，可到“个人中心-我的下载”查看");
            return;
        }

        // The download call and its toast run on the UI thread because this synchronous method is
        // called on the JS thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                j_2.f(getCurrentActivity(), new IFileInfo() {
                    @Override
                    public String getFileUrl() {
                        return fileInfo.getFileUrl();
                    }

                    @Override
                    public String getFileName() {
                        return fileInfo.getClassName();
                    }

                    @Override
                    public String getParentName() {
                        // 课件包名对应接口的是secfilename,单课件名对应的是filename,当filetype=BJYCoursePackageFile的时候是课件包
                        return "BJYCoursePackageFile".equals(fileInfo.getFileType()) ? fileInfo.getSecFileName() : fileInfo.getFileName();
                    }

                    @Override
                    public String getParentId() {
                        return fileInfo.getCourseId();
                    }

                    @Override
                    public String getDownloadClassification() {
                        return fileInfo.getFileType();
                    }

                    @Override
                    public DownloadExtraInfo getDownloadExtraInfo() {
                        // Each download gets a fresh, empty extra-info object.
                        return new DownloadExtraInfo();
                    }
                });
                p_2.h("已开始下载，可到“个人中心-我的下载”查看");
            }
        });
    }

    /**
     * 下载文件
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public void downloadVideoCourseFile(String videoInfo) {
        ut.c_2.l(TAG + " downloadVideoCourseFile videoInfo : " + videoInfo);
        final Activity activity = getCurrentActivity();
        if (activity != null) {
            // With no current activity nothing is queued and no toast is shown.
            activity.runOnUiThread(() -> {
                j_2.h(activity, t_2.a().fromJson(videoInfo, VideoCourseFileInfoBean.class));
                p_2.h("已开始下载，可到“个人中心-我的下载”查看");
            });
        }
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void downloadVideoInfo(String uid, String data) {
        BjyTokenData dataBean = t_2.a().fromJson(data, BjyTokenData.class);
        BjyVideoInfoBean videoInfoBean = t_2.a().fromJson(uid, BjyVideoInfoBean.class);
        j_2.g(getCurrentActivity(), dataBean, videoInfoBean);
        WritableMap param = Arguments.createMap();
        // JS is told through this event which video and chapter were queued.
        param.putString("BJYDownloadVideoId", videoInfoBean.getBJYDownloadVideoId());
        param.putInt("BJYChapterId", videoInfoBean.getBJYChapterId());
        h0_2.a("downLoadManagerPropertyChange", param);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getAppNetworkHost() {
        return sd.b_2.c();
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap getBjyPlaySDKVersion() {
        // The versions are literals that are both logged and returned, so a change must be made in
        // both places.
        WritableMap executor = Arguments.createMap();
        ut.c_2.l(TAG + " getBjyPlaySDKVersion bjySdkLiveCore : 4.16.8");
        ut.c_2.l(TAG + " getBjyPlaySDKVersion bjySdkLiveUi : 4.16.8");
        ut.c_2.l(TAG + " getBjyPlaySDKVersion bjySdkDemandCore : 4.16.8");
        ut.c_2.l(TAG + " getBjyPlaySDKVersion bjySdkDemandUi : 4.16.8");
        ut.c_2.l(TAG + " getBjyPlaySDKVersion bjySdkReplay : 4.16.8");
        executor.putString("live_ui", "4.16.8");
        executor.putString("live_core", "4.16.8");
        executor.putString("on_demand_core", "4.16.8");
        executor.putString("on_demand_ui", "4.16.8");
        executor.putString("replay", "4.16.8");
        return executor;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getCacheSize() {
        String size = "";
        try {
            // Returns "" if measuring the cache fails.
            size = d_2.q(a_2.g());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getDeviceId() {
        return PushAgent.getInstance(getReactApplicationContext()).getRegistrationId();
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getEyeProtect() {
        // The stored flag is reapplied to the application. It is then passed to switchEyeProtect,
        // which stores the same value again, and is returned as "true" or "false".
        boolean eyeProtect = ce.b_2.a();
        // 刷新
        Activity activity = getCurrentActivity();
        if (activity != null) {
            a0_2.d().g(eyeProtect).f(activity.getApplication());
        }
        switchEyeProtect(eyeProtect);
        return eyeProtect + "";
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getSiteNetworkHost() {
        return sd.b_2.d();
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public int getValidateDownloadingProgressWithUrl(String url, String planId) {
        // A blank url or planId reports 0. If planId does not parse, or parses to zero or less,
        // extraId stays 0 and the record is looked up by URL alone. For example, "42" looks up url
        // plus 42, while "abc" or "0" look up url only.
        if (n_2.i(url) || n_2.i(planId)) {
            return 0;
        }
        long extraId = 0;
        try {
            extraId = Long.parseLong(planId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        dt.b_2 downloadInfo;
        if (extraId > 0) {
            downloadInfo = j_2.j(url, extraId);
        } else {
            downloadInfo = j_2.i(url);
        }
        if (downloadInfo != null) {
            return downloadInfo.Z0();
        }
        return 0;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public int getValidateDownloadingProgressWithVideoId(String url, String planId) {
        // The url parameter carries a numeric video id here, not a URL.
        if (j_2.k(Long.parseLong(url)) != null) {
            return j_2.k(Long.parseLong(url)).Z0();
        }
        return 0;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public int getVersionCode() {
        int version = 0;
        try {
            // Returns 0 if the package info cannot be read.
            version = com.dranevia.helper.update.a_2.m(getReactApplicationContext());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getVersionName() {
        String version = "";
        try {
            // Returns "" if the package info cannot be read.
            version = com.dranevia.helper.update.a_2.n(getReactApplicationContext());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    @ReactMethod
    public void goToAppScore() {
        try { //跳转应用市场
            // The market scheme needs an installed store app to handle it. If none is installed,
            // the start throws and the catch shows a toast.
            Uri uri = Uri.parse("market://details?id=" + a_2.g().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Required because the activity is started from the application context rather than
            // from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            a_2.g().startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(a_2.g(), "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void hideLoadingDialog() {
        f0_2.a();
    }

    @ReactMethod
    public void initBjySdk(final ReadableMap map) {
        ut.c_2.l(TAG + " initBjySdk ReadableMap : " + map);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String domain = m_2.d(map, "domain");
                ut.c_2.l(TAG + " -------initBjySdk : " + domain);
                if (TextUtils.isEmpty(domain)) {
                    // An empty or missing domain falls back to the same value getPlayDomianAppId
                    // returns.
                    domain = "YOUR_BJY_DOMAIN_ID";
                }
                ut.c_2.l(TAG + " ++++++++initBjySdk : " + domain);

                UserInfoBean userInfoBean = ae.a_2.o().e();
                // With no stored user the download uid becomes "-1".
                String uid = String.valueOf(userInfoBean != null ? userInfoBean.getId() : -1);
                Log.d(TAG, "initBjySdk: " + uid);
                // The domain is assigned to the SDK before the options are built, so both use the
                // same domain.
                LiveSDK.customEnvironmentPrefix = domain;

                zs.a_2.b_2 options = new zs.a_2.b_2(getReactApplicationContext());
                options.e(uid);
                options.f(domain);
                options.d(getVideoDownLoadPath());
                xs.b_2.x(options.a());
                //设置下载用户
                xs.b_2.K(uid);
            }
        });
    }

    /**
     * 初始化护眼模式
     *
     * @param codeColor       颜色值，解析失败时使用 '#26C9AC54'
     * @param isOpenEyeServer 是否开启，true 开启 false 关闭
     */
    @ReactMethod
    public void initProtectEye(String codeColor, boolean isOpenEyeServer) {
        int color;
        try {
            // Any parse failure, including a null string, falls back to the default. The default
            // is in #AARRGGBB form, with alpha 0x26 out of 0xFF.
            color = Color.parseColor(codeColor);
        } catch (Exception e) {
            e.printStackTrace();
            color = Color.parseColor("#26C9AC54");
        }
        a0_2.d()
                .g(isOpenEyeServer)
                .i(color)
                .f(MainApplication.getApplication());
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String isValidateCompleteItemWithFileUrl(String url) {
        String isCompleted = "0";
        dt.b_2 downloadInfo = j_2.i(url);
        // Status 1 is treated as complete. The two-argument overload below can also narrow the
        // lookup by plan id.
        if (downloadInfo != null && downloadInfo.b1() == 1) {
            isCompleted = "1";
        }
        return isCompleted;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String isValidateCompleteItemWithVideoId(String url, String planId) {
        String isCompleted = "0";
        dt.b_2 downloadInfo = j_2.k(Long.parseLong(url));
        if (downloadInfo != null && downloadInfo.b1() == 1) {
            isCompleted = "1";
        }
        return isCompleted;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String isValidateDownloadingItemWithVideoId(String url, String planId) {
        String isDownloading = "0";
        dt.b_2 downloadInfo = j_2.k(Long.parseLong(url));
        // Status 2 is treated as downloading; every other status reports "0".
        if (downloadInfo != null && downloadInfo.b1() == 2) {
            isDownloading = "1";
        }
        return isDownloading;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String isValidateDownloaingItemWithFileUrl(String url, String planId) {
        String isDownloading = "0";
        if (n_2.i(url) || n_2.i(planId)) {
            return isDownloading;
        }
        long extraId = 0;
        try {
            extraId = Long.parseLong(planId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        dt.b_2 downloadInfo;
        if (extraId > 0) {
            downloadInfo = j_2.j(url, extraId);
        } else {
            downloadInfo = j_2.i(url);
        }
        // Same plan id rules as getValidateDownloadingProgressWithUrl.
        if (downloadInfo != null && downloadInfo.b1() == 2) {
            isDownloading = "1";
        }
        return isDownloading;
    }

    @ReactMethod
    public void logout() {
        ae.a_2.o().a();
    }

    @ReactMethod
    public void nativeLinkToReactNativePage() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            // Only MainActivity has a splash dialog to hide. Any other activity is ignored.
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).hideSplashDialog();
            }
        }
    }

    @ReactMethod
    public void reactNativeLinkToMainSuccess() {
        com.dranevia.helper.update.a_2.l(sd.b_2.b(), MainApplication.getApplication());
        com.dranevia.helper.update.a_2.f();
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void saveInfo(String data) {
        UserInfoBean userInfo = new Gson().fromJson(data, UserInfoBean.class);
        ae.a_2.o().i(userInfo);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void saveSwitchSchoolInfo(String json) {
        ut.c_2.l(TAG + " saveSwitchSchoolInfo json : " + json);
        if (n_2.i(json)) {
            return;
        }
        SwitchSchoolBean switchSchoolBean = new Gson().fromJson(json, SwitchSchoolBean.class);
        // Empty JSON, or JSON without pc, leaves the stored host unchanged.
        if (null == switchSchoolBean || n_2.i(switchSchoolBean.getPc())) {
            return;
        }
        String strUrl = switchSchoolBean.getPc();
        if (!strUrl.startsWith("http://") && !strUrl.startsWith("https://")) {
            if (!strUrl.endsWith("/")) {
                strUrl += "/";
            }
            strUrl = "https://" + strUrl;
        } else {
            if (!strUrl.endsWith("/")) {
                strUrl += "/";
            }
        }
        ce.b_2.e(strUrl);
    }

    @ReactMethod
    public void setBadgerEnable(boolean isEnable) {
        ee.f_2.f().g(isEnable);
    }

    @ReactMethod
    public void setBadgerNumber(int badgerNumber) {
        ee.f_2.f().a(badgerNumber);
    }

    @ReactMethod
    public void showLoadingDialog() {
        f0_2.b("加载中");
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    @SuppressLint("CheckResult")
    public void switchEyeProtect(final boolean isOn) {
        final Activity currentActivity = getCurrentActivity();
        // Without a current activity the stored flag is left unchanged as well.
        if (null == currentActivity) {
            return;
        }
        Observable.just(isOn)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The flag is stored before the activity is toggled, so getEyeProtect
                        // reads the new value on its next call.
                        ce.b_2.d(aBoolean);

                        if (aBoolean) {
                            a0_2.d().h(currentActivity);
                        } else {
                            a0_2.d().c(currentActivity);
                        }
                    }
                });
    }

    @ReactMethod
    public void toNativeAndroidEBook(String title, String url, String token, String schoolId) {
        ut.c_2.l(TAG + " toNativeAndroidEBook url : " + url + "，schoolId : " + schoolId);
        ARouter.getInstance().build("/public/book_web_view")
                .withString("title", title)
                .withString("url", url)
                .withString("token", token)
                .withString("schoolId", schoolId)
                .navigation();
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void toPage(String key, ReadableMap map) {
        // Keys other than the three handled here do nothing.
        if ("library/detail".equals(key)) {
            int id = m_2.c(map, "id");
            ARouter.getInstance().build("/path/library")
                    .withInt("libraryId", id)
                    .navigation();
        } else if ("download/my_downloaded".equals(key)) {
            ARouter.getInstance().build("/download/my_download")
                    .navigation();
        } else if ("preview/detail".equals(key)) {
            // 文件预览
            ARouter.getInstance().build("/path/file_preview")
                    .withString("fileUrl", m_2.d(map, "uri"))
                    .withString("fileName", m_2.d(map, "title"))
                    .withString("parentName", m_2.d(map, "className"))
                    .withInt("fileType", m_2.c(map, "warkType"))
                    .withString("parentId", m_2.d(map, "id"))
                    .withString("downloadClassification", m_2.d(map, "fileType"))
                    .navigation();
        }
    }

    @ReactMethod
    public void updateDownloadUid(String uid) {
        xs.b_2.K(uid);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String isValidateCompleteItemWithFileUrl(String url, String planId) {
        String isCompleted = "0";
        if (n_2.i(url) || n_2.i(planId)) {
            return isCompleted;
        }
        long extraId = 0;
        try {
            extraId = Long.parseLong(planId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        dt.b_2 downloadInfo;
        // A plan id greater than zero narrows the lookup. Otherwise this behaves like the
        // single-argument version.
        if (extraId > 0) {
            downloadInfo = j_2.j(url, extraId);
        } else {
            downloadInfo = j_2.i(url);
        }
        if (downloadInfo != null && downloadInfo.b1() == 1) {
            isCompleted = "1";
        }
        return isCompleted;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getAppName() {
        return "示例课堂";
    }

    /**
     * 获取视频下载地址
     */
    public String getVideoDownLoadPath() {
        File file = getReactApplicationContext().getExternalFilesDir("FileDownload");
        String path = null;
        if (file != null) {
            path = file.getAbsolutePath();
        }
        // The fallback applies only when the app-specific directory is unavailable and external
        // storage is mounted. Otherwise the method returns null.
        if (TextUtils.isEmpty(path) && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.example.learnapp/files/";
        }
        return path;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getBuglyAppId() {
        return "YOUR_BUGLY_APP_ID";
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getPlayDomianAppId() {
        return "YOUR_BJY_DOMAIN_ID";
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String isSaasSchool() {
        return "0";
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getWechatShareId() {
        return "YOUR_WECHAT_APP_ID";
    }

}
