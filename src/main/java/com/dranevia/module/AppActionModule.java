/*
 * Exposes app-level native actions to React Native JavaScript: third-party login, update checks,
 * cache handling, file and video downloads, the eye-protection overlay, page navigation, badges,
 * and fixed host and identifier values. Methods marked isBlockingSynchronousMethod run on the
 * JavaScript thread and return their value directly. The other React methods run asynchronously
 * and either return nothing or settle a Promise. UI work is moved to the main thread with a
 * main-looper Handler, runOnUiThread or AndroidSchedulers. The module keeps no state besides TAG,
 * so downloads, user data, settings and the overlay are held by singletons such as DownloadHelper,
 * DownloadManager, UserManager, AppSettings and EyeProtect.
 */
package com.dranevia.module;

import ae.DownloadHelper;
import ae.EyeProtect;
import ae.GsonUtil;
import ae.JsEventSender;
import ae.LoadingDialog;
import ae.MessageDialog;
import ae.ReadableMapUtil;
import ae.RecordedResponse;
import ae.UserManager;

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
import com.dranevia.helper.update.UpdateHelper;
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

import be.DownloadToken;

import ce.AppSettings;

import dt.DownloadRecord;

import ee.ActivityStack;
import ee.BadgeHelper;

import he.ThirdPartyLogin;

import io.reactivex.functions.Consumer;

import java.io.File;

import o60.UpdateCallback;

import qu.FloatVideoPlayer;

import sd.Hosts;

import ss.AppContext;
import ss.CacheUtil;
import ss.StringUtil;
import ss.ToastUtil;

import ut.LogUtil;

import xs.DownloadManager;

import zs.DownloadConfig;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Built with the bridge's ReactApplicationContext, which getReactApplicationContext and
 * getCurrentActivity read for every call below.
 */
public class AppActionModule extends ReactContextBaseJavaModule {

    /**
     * Prefix for this module's LogUtil lines, which are built as TAG plus the method name.
     */
    private static final String TAG = "AppActionModule";

    public AppActionModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    @NonNull
    public String getName() {
        // JavaScript looks the module up by this exact string, so renaming it breaks every JS
        // caller.
        return "AppActionModule";
    }

    @ReactMethod
    public void authorLogin(int type, final Promise promise) {
        // Both type and the Promise are handed to ThirdPartyLogin unchanged, so settling the
        // Promise is left to that class and this method returns at once.
        new ThirdPartyLogin(getCurrentActivity(), type, promise).login();
    }

    @ReactMethod
    public void checkAppUpdate() {
        // UpdateHelper is initialised with the update host and the application on every call, and
        // init has to come before checkUpdate.
        UpdateHelper.init(Hosts.getUpdateHost(), MainApplication.getApplication());
        UpdateHelper.checkUpdate(new UpdateCallback() {

            @Override
            public void onNewVersion() {

            }

            @Override
            public void onStart(io.reactivex.rxjava3.disposables.Disposable dis) {

            }

            @Override
            public void onLatestVersion() {
                // The outer try catches any exception thrown while building or showing the dialog,
                // prints it, and drops it so the callback never throws.
                try {
                    String version = "";
                    try {
                        version = UpdateHelper.getVersionName(getReactApplicationContext());
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The dialog is shown on the top activity. An empty version string still
                    // shows the message, just without a number in front.
                    MessageDialog.with(ActivityStack.getInstance().getTopActivity())
                            .setTitle("当前版本")
                            .setMessage(version + "当前版本为最新版本")
                            .setConfirm(R.string.common_confirm)
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only failures to check show a toast. The other callbacks do nothing.
                ToastUtil.show(MainApplication.getApplication(), "检查更新失败");
            }

            @Override
            public void e(io.reactivex.rxjava3.disposables.Disposable dis) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @ReactMethod
    public void clearCache() {
        // The cache is cleared on an io thread and the result is observed on the main thread, so
        // the toast is raised there. The emitted value only serves as a signal.
        Observable.create(emitter -> {
            CacheUtil.clearCache(AppContext.get());
            emitter.onNext(emitter);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {

            // Runs once per successful clear. A failure goes to the empty onError, so no toast
            // appears.
            @Override
            public void onNext(Object o) {
                ToastUtil.show(AppContext.get(), "已清除缓存");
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
        // The player close and the receiver unregistering are posted to the main looper, because
        // this method does not run on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                FloatVideoPlayer.close();

                // The screen-status receiver is unregistered after the floating player closes, in
                // the same main-thread task.
                ScreenStatusReceiver.getInstance().unregister(getReactApplicationContext());
            }
        });
    }

    @ReactMethod
    public void configApprecordedResponseEvent(String event) {
        // A null or empty event returns early and leaves the current code alone.
        if (StringUtil.isEmpty(event)) {
            return;
        }

        try {
            // For example, "42" sets code 42. A non-numeric value such as "abc" is logged and the
            // earlier code stays in place.
            int eventCode = Integer.parseInt(event);
            RecordedResponse.getInstance().setCode(eventCode);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void configDownloadRequestToken(String token) {
        // The token is stored as given, with no empty check, for later download requests.
        DownloadToken.getInstance().setToken(token);
    }

    @ReactMethod
    public void deleteOauth(int type, final Promise promise) {
        new ThirdPartyLogin(getCurrentActivity(), type, promise).deleteOauth();
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void downloadFileInfo(String item) {
        // Parses the JSON item into a FileInfoBean on the JavaScript thread before any check is
        // made.
        final FileInfoBean fileInfo = GsonUtil.getGson().fromJson(item, FileInfoBean.class);
        // With no file URL, the user sees a toast and nothing is downloaded.
        if (TextUtils.isEmpty(fileInfo.getFileUrl())) {
            ToastUtil.show("请配置课件");
            return;
        }
        // Uses the URL-only lookup, so a finished record for this URL under any plan gives "1" and
        // stops a repeat download. A record that is still downloading does not stop it.
        String state = isValidateCompleteItemWithFileUrl(fileInfo.getFileUrl());
        if ("1".equals(state)) {
            ToastUtil.show("已添加到下载，可到“个人中心-我的下载”查看");
            return;
        }

        // The download is started from the main thread. The method returns before it begins.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Adapts the parsed bean to IFileInfo. Each getter reads the bean at call time.
                DownloadHelper.downloadFile(getCurrentActivity(), new IFileInfo() {
                    @Override
                    public String getFileUrl() {
                        return fileInfo.getFileUrl();
                    }

                    @Override
                    public String getFileName() {
                        // The display file name comes from the bean's className field, not from
                        // its fileName.
                        return fileInfo.getClassName();
                    }

                    @Override
                    public String getParentName() {
                        // 课件包名对应接口的是secfilename,单课件名对应的是filename,当filetype=BJYCoursePackageFile的时候是课件包
                        return "BJYCoursePackageFile".equals(fileInfo.getFileType()) ? fileInfo.getSecFileName() : fileInfo.getFileName();
                    }

                    @Override
                    public String getParentId() {
                        // The course id is used as the parent id of the download.
                        return fileInfo.getCourseId();
                    }

                    @Override
                    public String getDownloadClassification() {
                        // The file type string doubles as the download classification, and it also
                        // decides getParentName above.
                        return fileInfo.getFileType();
                    }

                    @Override
                    public DownloadExtraInfo getDownloadExtraInfo() {
                        // Returns a new, empty DownloadExtraInfo on each call.
                        return new DownloadExtraInfo();
                    }
                });
                ToastUtil.show("已开始下载，可到“个人中心-我的下载”查看");
            }
        });
    }

    /**
     * 下载文件
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public void downloadVideoCourseFile(String videoInfo) {
        // The raw JSON is logged before it is parsed.
        LogUtil.d(TAG + " downloadVideoCourseFile videoInfo : " + videoInfo);
        final Activity activity = getCurrentActivity();
        // With no current activity nothing happens, and no toast is shown.
        if (activity != null) {
            activity.runOnUiThread(() -> {
                // Parsing happens inside the UI-thread task, so a malformed JSON string fails on
                // the main thread and not in this call.
                DownloadHelper.downloadCourseFile(activity, GsonUtil.getGson().fromJson(videoInfo, VideoCourseFileInfoBean.class));
                ToastUtil.show("已开始下载，可到“个人中心-我的下载”查看");
            });
        }
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void downloadVideoInfo(String videoInfo, String data) {
        // Both JSON strings are parsed with the shared Gson instance before the download call.
        BjyTokenData dataBean = GsonUtil.getGson().fromJson(data, BjyTokenData.class);
        BjyVideoInfoBean videoInfoBean = GsonUtil.getGson().fromJson(videoInfo, BjyVideoInfoBean.class);
        DownloadHelper.downloadVideo(getCurrentActivity(), dataBean, videoInfoBean);
        // After downloadVideo returns, JavaScript receives a downLoadManagerPropertyChange event
        // carrying the video's download id and chapter id.
        WritableMap param = Arguments.createMap();
        param.putString("BJYDownloadVideoId", videoInfoBean.getBJYDownloadVideoId());
        param.putInt("BJYChapterId", videoInfoBean.getBJYChapterId());
        JsEventSender.send("downLoadManagerPropertyChange", param);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getAppNetworkHost() {
        return Hosts.getAppHost();
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap getBjyPlaySDKVersion() {
        // Returns a fixed map in which live_ui, live_core, on_demand_core, on_demand_ui and replay
        // all map to "4.16.8". The log lines before it use other labels for the same values.
        WritableMap versions = Arguments.createMap();
        LogUtil.d(TAG + " getBjyPlaySDKVersion bjySdkLiveCore : 4.16.8");
        LogUtil.d(TAG + " getBjyPlaySDKVersion bjySdkLiveUi : 4.16.8");
        LogUtil.d(TAG + " getBjyPlaySDKVersion bjySdkDemandCore : 4.16.8");
        LogUtil.d(TAG + " getBjyPlaySDKVersion bjySdkDemandUi : 4.16.8");
        LogUtil.d(TAG + " getBjyPlaySDKVersion bjySdkReplay : 4.16.8");
        versions.putString("live_ui", "4.16.8");
        versions.putString("live_core", "4.16.8");
        versions.putString("on_demand_core", "4.16.8");
        versions.putString("on_demand_ui", "4.16.8");
        versions.putString("replay", "4.16.8");
        return versions;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getCacheSize() {
        String size = "";
        // Any exception while measuring the cache returns an empty string instead of a size.
        try {
            size = CacheUtil.getCacheSize(AppContext.get());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getDeviceId() {
        // The push registration id from PushAgent is returned as the device id.
        return PushAgent.getInstance(getReactApplicationContext()).getRegistrationId();
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getEyeProtect() {
        // Reads the saved flag first, so the value returned always matches what is stored.
        boolean eyeProtect = AppSettings.isEyeProtect();
        // 刷新
        Activity activity = getCurrentActivity();
        // Re-applies the overlay to the application only while an activity is attached.
        // switchEyeProtect then saves the same flag again and shows or hides the overlay on that
        // activity.
        if (activity != null) {
            EyeProtect.getInstance().setOn(eyeProtect).applyTo(activity.getApplication());
        }
        switchEyeProtect(eyeProtect);
        // The boolean is returned as the string "true" or "false".
        return eyeProtect + "";
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getSiteNetworkHost() {
        return Hosts.getSiteHost();
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public int getValidateDownloadingProgressWithUrl(String url, String planId) {
        // An empty url or planId gives 0 before any lookup.
        if (StringUtil.isEmpty(url) || StringUtil.isEmpty(planId)) {
            return 0;
        }
        long extraId = 0;
        try {
            // A planId that cannot be parsed leaves extraId at 0. So "123" looks up by url and
            // plan 123, while "abc", "0" or "-5" fall back to the URL-only lookup.
            extraId = Long.parseLong(planId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        DownloadRecord downloadInfo;
        if (extraId > 0) {
            downloadInfo = DownloadHelper.findByUrl(url, extraId);
        } else {
            downloadInfo = DownloadHelper.findByUrl(url);
        }
        if (downloadInfo != null) {
            // Returns the stored progress of the record found, and 0 when there is none.
            return downloadInfo.getProgress();
        }
        return 0;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public int getValidateDownloadingProgressWithVideoId(String videoId, String planId) {
        // videoId is parsed with Long.parseLong and no catch, so a non-numeric id throws
        // NumberFormatException back to the JavaScript caller.
        if (DownloadHelper.findByVideoId(Long.parseLong(videoId)) != null) {
            return DownloadHelper.findByVideoId(Long.parseLong(videoId)).getProgress();
        }
        return 0;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public int getVersionCode() {
        // Falls back to 0 when the package info cannot be found.
        int version = 0;
        try {
            version = UpdateHelper.getVersionCode(getReactApplicationContext());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getVersionName() {
        // Falls back to an empty string when the package info cannot be found.
        String version = "";
        try {
            version = UpdateHelper.getVersionName(getReactApplicationContext());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    @ReactMethod
    public void goToAppScore() {
        try { //跳转应用市场
            // Builds a market details URI for this app's own package name.
            Uri uri = Uri.parse("market://details?id=" + AppContext.get().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK is needed because the activity is started from the application context and
            // not from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.get().startActivity(intent);
        } catch (Exception e) {
            // Any failure to start the store, such as no app handling the market scheme, shows
            // this toast.
            Toast.makeText(AppContext.get(), "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void hideLoadingDialog() {
        LoadingDialog.hide();
    }

    @ReactMethod
    public void initBjySdk(final ReadableMap map) {
        LogUtil.d(TAG + " initBjySdk ReadableMap : " + map);
        // SDK and download setup runs on the main thread, reading the map inside the posted task.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String domain = ReadableMapUtil.getString(map, "domain");
                LogUtil.d(TAG + " -------initBjySdk : " + domain);
                // A missing or empty domain is replaced by the module's fixed domain id.
                if (TextUtils.isEmpty(domain)) {
                    domain = "YOUR_BJY_DOMAIN_ID";
                }
                LogUtil.d(TAG + " ++++++++initBjySdk : " + domain);

                UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
                // When no user info is saved, the uid becomes "-1"; otherwise it is the user id as
                // a string.
                String uid = String.valueOf(userInfoBean != null ? userInfoBean.getId() : -1);
                Log.d(TAG, "initBjySdk: " + uid);
                // The live SDK prefix is set before the download manager is built, and both use
                // the same domain.
                LiveSDK.customEnvironmentPrefix = domain;

                DownloadConfig.Builder options = new DownloadConfig.Builder(getReactApplicationContext());
                options.setUid(uid);
                options.setDomain(domain);
                // The path may be null when getVideoDownLoadPath finds no usable storage.
                options.setPath(getVideoDownLoadPath());
                DownloadManager.init(options.build());
                //设置下载用户
                DownloadManager.setUid(uid);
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
        // Any parse failure of codeColor, including a null or wrongly formatted value, falls back
        // to the fixed colour string.
        int color;
        try {
            color = Color.parseColor(codeColor);
        } catch (Exception e) {
            e.printStackTrace();
            color = Color.parseColor("#26C9AC54");
        }
        // Applies the state and colour to the whole application, whereas switchEyeProtect shows or
        // hides the overlay on the current activity.
        EyeProtect.getInstance()
                .setOn(isOpenEyeServer)
                .setColor(color)
                .applyTo(MainApplication.getApplication());
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String isValidateCompleteItemWithFileUrl(String url) {
        // The URL-only check returns "1" only for a COMPLETE record. downloadFileInfo uses it to
        // skip repeat downloads.
        String isCompleted = "0";
        DownloadRecord downloadInfo = DownloadHelper.findByUrl(url);
        if (downloadInfo != null && downloadInfo.getStatus() == DownloadRecord.COMPLETE) {
            isCompleted = "1";
        }
        return isCompleted;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String isValidateCompleteItemWithVideoId(String videoId, String planId) {
        String isCompleted = "0";
        // As in the video-id progress method, a non-numeric videoId throws instead of returning
        // "0".
        DownloadRecord downloadInfo = DownloadHelper.findByVideoId(Long.parseLong(videoId));
        if (downloadInfo != null && downloadInfo.getStatus() == DownloadRecord.COMPLETE) {
            isCompleted = "1";
        }
        return isCompleted;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String isValidateDownloadingItemWithVideoId(String videoId, String planId) {
        String isDownloading = "0";
        DownloadRecord downloadInfo = DownloadHelper.findByVideoId(Long.parseLong(videoId));
        // Only the DOWNLOADING status gives "1". Finished, paused or missing records give "0".
        if (downloadInfo != null && downloadInfo.getStatus() == DownloadRecord.DOWNLOADING) {
            isDownloading = "1";
        }
        return isDownloading;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String isValidateDownloaingItemWithFileUrl(String url, String planId) {
        String isDownloading = "0";
        // Uses the same empty check, plan parsing and lookup choice as
        // getValidateDownloadingProgressWithUrl, but reports the DOWNLOADING status.
        if (StringUtil.isEmpty(url) || StringUtil.isEmpty(planId)) {
            return isDownloading;
        }
        long extraId = 0;
        try {
            extraId = Long.parseLong(planId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        DownloadRecord downloadInfo;
        if (extraId > 0) {
            downloadInfo = DownloadHelper.findByUrl(url, extraId);
        } else {
            downloadInfo = DownloadHelper.findByUrl(url);
        }
        if (downloadInfo != null && downloadInfo.getStatus() == DownloadRecord.DOWNLOADING) {
            isDownloading = "1";
        }
        return isDownloading;
    }

    @ReactMethod
    public void logout() {
        // Logging out is handled entirely by UserManager.
        UserManager.getInstance().logout();
    }

    @ReactMethod
    public void nativeLinkToReactNativePage() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            // The splash is hidden only when the current activity is MainActivity. Otherwise the
            // call does nothing.
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).hideSplashDialog();
            }
        }
    }

    @ReactMethod
    public void reactNativeLinkToMainSuccess() {
        // Performs the same init as checkAppUpdate, but checkUpdate gets no callback here, so this
        // module shows no dialog or toast.
        UpdateHelper.init(Hosts.getUpdateHost(), MainApplication.getApplication());
        UpdateHelper.checkUpdate();
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void saveInfo(String data) {
        // Parses with a new Gson instance and passes the result straight to saveUserInfo without
        // checking it.
        UserInfoBean userInfo = new Gson().fromJson(data, UserInfoBean.class);
        UserManager.getInstance().saveUserInfo(userInfo);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void saveSwitchSchoolInfo(String json) {
        LogUtil.d(TAG + " saveSwitchSchoolInfo json : " + json);
        // Empty JSON, a null bean, or an empty pc field all return without saving anything.
        if (StringUtil.isEmpty(json)) {
            return;
        }
        SwitchSchoolBean switchSchoolBean = new Gson().fromJson(json, SwitchSchoolBean.class);
        if (null == switchSchoolBean || StringUtil.isEmpty(switchSchoolBean.getPc())) {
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
        // The normalised site host is persisted through AppSettings.
        AppSettings.saveSiteHost(strUrl);
    }

    @ReactMethod
    public void setBadgerEnable(boolean isEnable) {
        // Badge enabling is delegated to the BadgeHelper singleton.
        BadgeHelper.getInstance().setEnable(isEnable);
    }

    @ReactMethod
    public void setBadgerNumber(int badgerNumber) {
        // The number is passed on unchanged, with no range check here.
        BadgeHelper.getInstance().setNumber(badgerNumber);
    }

    @ReactMethod
    public void showLoadingDialog() {
        // Always shows the same loading text. hideLoadingDialog closes it.
        LoadingDialog.show("加载中");
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    @SuppressLint("CheckResult")
    public void switchEyeProtect(final boolean isOn) {
        final Activity currentActivity = getCurrentActivity();
        // With no current activity, nothing is saved or shown.
        if (null == currentActivity) {
            return;
        }
        // Observable.just emits on subscription, and subscribeOn moves that emission to the main
        // thread. So the method returns before the flag is saved and the overlay changes. The
        // returned Disposable is dropped, which is why CheckResult is suppressed.
        Observable.just(isOn)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The flag is saved before the overlay is shown or hidden, so
                        // getEyeProtect reads the new value afterwards.
                        AppSettings.setEyeProtect(aBoolean);

                        if (aBoolean) {
                            EyeProtect.getInstance().show(currentActivity);
                        } else {
                            EyeProtect.getInstance().hide(currentActivity);
                        }
                    }
                });
    }

    @ReactMethod
    public void toNativeAndroidEBook(String title, String url, String token, String schoolId) {
        LogUtil.d(TAG + " toNativeAndroidEBook url : " + url + "，schoolId : " + schoolId);
        // Opens the e-book web view route and passes all four arguments as string extras.
        ARouter.getInstance().build("/public/book_web_view")
                .withString("title", title)
                .withString("url", url)
                .withString("token", token)
                .withString("schoolId", schoolId)
                .navigation();
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void toPage(String key, ReadableMap map) {
        // Only three keys are handled. Any other key does nothing.
        if ("library/detail".equals(key)) {
            int id = ReadableMapUtil.getInt(map, "id");
            ARouter.getInstance().build("/path/library")
                    .withInt("libraryId", id)
                    .navigation();
        } else if ("download/my_downloaded".equals(key)) {
            // This route is opened with no extras.
            ARouter.getInstance().build("/download/my_download")
                    .navigation();
        } else if ("preview/detail".equals(key)) {
            // 文件预览
            ARouter.getInstance().build("/path/file_preview")
                    .withString("fileUrl", ReadableMapUtil.getString(map, "uri"))
                    .withString("fileName", ReadableMapUtil.getString(map, "title"))
                    .withString("parentName", ReadableMapUtil.getString(map, "className"))
                    .withInt("fileType", ReadableMapUtil.getInt(map, "warkType"))
                    .withString("parentId", ReadableMapUtil.getString(map, "id"))
                    .withString("downloadClassification", ReadableMapUtil.getString(map, "fileType"))
                    .navigation();
        }
    }

    @ReactMethod
    public void updateDownloadUid(String uid) {
        // Changes only the download user, without re-initialising DownloadManager as initBjySdk
        // does.
        DownloadManager.setUid(uid);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String isValidateCompleteItemWithFileUrl(String url, String planId) {
        String isCompleted = "0";
        // Same parsing and lookup choice as the downloading check, but "1" means a record in
        // COMPLETE status.
        if (StringUtil.isEmpty(url) || StringUtil.isEmpty(planId)) {
            return isCompleted;
        }
        long extraId = 0;
        try {
            extraId = Long.parseLong(planId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        DownloadRecord downloadInfo;
        if (extraId > 0) {
            downloadInfo = DownloadHelper.findByUrl(url, extraId);
        } else {
            downloadInfo = DownloadHelper.findByUrl(url);
        }
        if (downloadInfo != null && downloadInfo.getStatus() == DownloadRecord.COMPLETE) {
            isCompleted = "1";
        }
        return isCompleted;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getAppName() {
        // Returns a fixed display name.
        return "示例课堂";
    }

    /**
     * 获取视频下载地址
     */
    public String getVideoDownLoadPath() {
        // Prefers the app-specific external "FileDownload" directory.
        File file = getReactApplicationContext().getExternalFilesDir("FileDownload");
        String path = null;
        if (file != null) {
            path = file.getAbsolutePath();
        }
        // When that directory is unavailable and external storage is mounted, it falls back to a
        // fixed path under the storage root. That path ends with "/" and has no FileDownload
        // subfolder. Otherwise it returns null.
        if (TextUtils.isEmpty(path) && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.example.learnapp/files/";
        }
        return path;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getBuglyAppId() {
        // Returns a fixed identifier string held in the module.
        return "YOUR_BUGLY_APP_ID";
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getPlayDomianAppId() {
        // Returns the same fixed domain id that initBjySdk uses when the map has no domain.
        return "YOUR_BJY_DOMAIN_ID";
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String isSaasSchool() {
        // Always reports "0".
        return "0";
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getWechatShareId() {
        // Returns a fixed identifier string held in the module.
        return "YOUR_WECHAT_APP_ID";
    }

}
