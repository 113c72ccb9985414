/*
 * Holds process-wide static settings for the playback SDK, factory methods that create PBRoomImpl
 * playback rooms, and a Builder that applies settings and starts shared libraries. Some Builder
 * setters store values on the builder, which take effect only when build() runs: the custom
 * domain, encryption and the TBS switch. The other setters write static fields or VideoCacheConfig
 * at once. build() sets up utilities and logging, MMKV and, optionally, the X5 web core. It also
 * registers memory callbacks that trim Glide caches and installs a global RxJava error handler
 * that forwards messages to the remote error log.
 */
package com.baijiayun;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.plugins.RxJavaPlugins;

import com.baijiayun.bjyutils.log.LPLogger;
import com.baijiayun.bjyutils.log.LogUtil;
import com.baijiayun.download.DownloadModel;
import com.bumptech.glide.Glide;
import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.network.alilog.AliYunLogHelper;
import com.baijiayun.network.OkHttpClientSingleton;
import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.mocklive.PBRoomImpl;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.VideoCacheConfig;
import com.baijiayun.videoplayer.util.VideoPlayerUtils;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;

import java.io.File;
import java.util.HashMap;

public class BJYPlayerSDK {
    public static boolean enablePlaybackUserSignal = false;
    /**
     * build() always overwrites this with the builder's isEncrypt, which defaults to false, so
     * building without setEncrypt(true) turns encryption off.
     */
    public static boolean IS_ENCRYPT = true;
    @Deprecated
    public static LPConstants.LPDeployType DEPLOY_TYPE = LPConstants.LPDeployType.Product;
    public static boolean IS_DEVELOP_MODE = false;
    /**
     * Replaced by build() only when the builder's domain is non-empty; otherwise it keeps its
     * current value.
     */
    public static String CUSTOM_DOMAIN = "";
    public static String customEnvironmentInfix = "at";
    public static String customAPIPrefix = "www";
    public static String customEnvironmentSuffix = "baijiayun.com";
    public static int STATIC_PPT_DEFAULT_SIZE = 1080;
    public static VideoItem.WaterMark waterMark;
    public static boolean DISABLE_ANIM_PPT = false;
    public static int MAX_SUPPORT_SHAPE_APPEND_COUNT = 8000;
    public static boolean supportPiP = true;// 是否支持画中画
    public static boolean isVideoList = false;// 画中画时是否需要显示下一节视频列表

    /**
     * Each overload passes its arguments straight to the matching PBRoomImpl constructor. Id and
     * token variants identify an online video, while the DownloadModel and path variants open
     * downloaded or local content.
     */
    public static PBRoom newPlaybackRoom(Context context, long videoId, String token) {
        return new PBRoomImpl(context, videoId, token);
    }

    public static PBRoom newPlaybackRoom(Context context, long classId, long videoId, String token) {
        return new PBRoomImpl(context, classId, videoId, token);
    }

    public static PBRoom newPlaybackRoom(Context context, long classId, long groupId, int videoId, String token) {
        return new PBRoomImpl(context, classId, groupId, videoId, token);
    }

    public static PBRoom newPlaybackRoom(Context context, DownloadModel downloadModelVideo, DownloadModel downloadModelPPT) {
        return new PBRoomImpl(context, downloadModelVideo, downloadModelPPT);
    }

    public static PBRoom newPlaybackRoom(Context context, String videoPath, String pptPath) {
        return new PBRoomImpl(context, videoPath, pptPath);
    }

    /**
     * Logs whether the X5 view finished initializing; the core-finished callback does nothing.
     */
    private static QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
        @Override
        public void onViewInitFinished(boolean is_finish) {
            Log.e("QbSdk", "onViewInitFinished is " + is_finish);
        }

        @Override
        public void onCoreInitFinished() {

        }
    };

    public static class Builder {
        private Context applicationContext;
        private boolean isEncrypt;
        private String customDomain = "";
        private boolean disableTbsSDK = false;

        public Builder(Context applicationContext) {
            // Only the application context is kept, so the callbacks registered in build() do not
            // hold the caller's Activity alive for the process lifetime.
            this.applicationContext = applicationContext.getApplicationContext();
        }

        public void build() {
            VideoPlayerUtils.init(applicationContext);
            LogUtil.init(applicationContext, Log.VERBOSE, false, true);
            // Reads IS_DEVELOP_MODE at build time, so setDevelopMode must be called before build()
            // to affect this logger.
            LPLogger.enable = IS_DEVELOP_MODE;
            OkHttpClientSingleton.CODE_SUCCESS = 0;

            if (!TextUtils.isEmpty(customDomain)) {
                CUSTOM_DOMAIN = customDomain;
                AliYunLogHelper.getInstance().setCustomDomain(customDomain);
            }
            BJYPlayerSDK.IS_ENCRYPT = isEncrypt;
            //初始化MMKV
            MMKV.initialize(applicationContext);
            //初始化腾讯浏览器框架
            if (!disableTbsSDK) {
                // When TBS is disabled, both the X5 environment setup and the settings map below
                // are skipped.
                QbSdk.initX5Environment(applicationContext, preInitCallback);
            /*  封装了com.tencent.smtt.sdk.QbSdk.initTbsSettings(java.util.Map<java.lang.String,java.lang.Object>)的接口
    com.tencent.smtt.sdk.QbSdk.initTbsSettings(java.util.Map<java.lang.String,java.lang.Object>)中所有支持的配置项均可通过这个接口去配置。
    key为com.tencent.smtt.sdk.QbSdk.TBS_SETTINGS中所列值，value为具体配置的值。完成后再对webview做初始化。*/

                HashMap<String, Object> map = new HashMap<>(2);
                map.put("use_speedy_classloader", true);
                map.put("use_dexloader_service", true);
                QbSdk.initTbsSettings(map);
            }


            applicationContext.registerComponentCallbacks(new ComponentCallbacks2() {
                @Override
                public void onTrimMemory(int level) {
                    // When the UI is hidden, Glide's memory cache is cleared entirely; other
                    // levels go to Glide so it can trim by level.
                    if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
                        Glide.get(applicationContext).clearMemory();
                    else
                        Glide.get(applicationContext).onTrimMemory(level);
                    LPLogger.e("glide", "onTrimMemory " + level);
                }

                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                }

                @Override
                public void onLowMemory() {
                    Glide.get(applicationContext).clearMemory();
                    LPLogger.e("glide", "onLowMemory");
                }
            });

            // Errors reaching RxJava's global handler are sent to the remote log by message only,
            // instead of going through RxJava's default handling.
            RxJavaPlugins.setErrorHandler(throwable -> AliYunLogHelper.getInstance().addErrorLog("RxJava全局异常捕获：" + throwable.getMessage()));
        }


        /**
         * 自定义域名，自定义域名后覆盖原API请求域名${customAPIPrefix}.${customEnvironmentInfix}.${customEnvironmentSuffix}
         */
        public Builder setCustomDomain(String customDomain) {
            // A null or empty value makes build() keep the existing CUSTOM_DOMAIN.
            this.customDomain = customDomain;
            return this;
        }

        /**
         * 设置开发模式，打印log
         */
        public Builder setDevelopMode(boolean developMode) {
            // Written to the static field immediately, not deferred to build(), so it applies even
            // if build() is never called.
            IS_DEVELOP_MODE = developMode;
            return this;
        }

        /**
         * 是否加密PPT、OSS数据
         */
        public Builder setEncrypt(boolean isEncrypt) {
            this.isEncrypt = isEncrypt;
            return this;
        }

        /**
         * 设置视频下载时的最大允许的磁盘空间，单位为byte
         */
        public Builder setVideoMaxCacheSize(long size) {
            // Updates the global cache config immediately, independent of build().
            VideoCacheConfig.maxCacheSize = size;
            return this;
        }

        /**
         * 设置视频下载缓存文件的最大保存时间
         */
        public Builder setVideoMaxCacheTime(long time) {
            // Also applied immediately to the global config.
            VideoCacheConfig.maxCacheTime = time;
            return this;
        }

        /**
         * 设置视频下载缓存文件的路径，路径须为已存在的目录
         */
        public Builder setVideoCacheFilePath(String path) {
            // A path that does not exist or is not a directory is ignored, leaving the previous
            // cache path. A null path throws from the File constructor.
            if (!new File(path).isDirectory())
                return this;
            VideoCacheConfig.cacheFilePath = path;
            return this;
        }

        /**
         * 是否加载腾讯浏览器框架，默认不禁止加载TBS
         */
        public Builder disableTbsSDK(boolean disable) {
            // Only stored here; build() reads it to decide whether to start TBS.
            this.disableTbsSDK = disable;

            return this;
        }

        /**
         * 打开方法，能使用户通过回放设备上报收听状态等信息供老师查看
         */
        public Builder enablePlaybackUserSignal() {
            // Sets the static flag immediately; the builder has no call that turns it back off.
            enablePlaybackUserSignal = true;
            return this;
        }
    }

}
