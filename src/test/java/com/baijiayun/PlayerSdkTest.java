/*
 * Robolectric tests for the player SDK. The first test checks that BJYPlayerSDK's builder writes
 * its options into static fields and starts or skips TBS, and that the error and trim-memory hooks
 * it sets up log as expected. The second checks that each newPlaybackRoom overload puts its
 * arguments into the right room fields. The third checks that the generated view bindings point at
 * the views of their layouts. Because the builder sets global state, the second build shows which
 * values carry over and which fall back.
 */
package com.baijiayun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baijiayun.bjyutils.log.LPLogger;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.playback.mocklive.PBRoomImpl;
import com.baijiayun.videoplayer.VideoCacheConfig;
import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.databinding.BjyPbLayoutControllerComponentBinding;
import com.baijiayun.videoplayer.ui.databinding.BjyPbLayoutErrorComponentBinding;
import com.baijiayun.videoplayer.ui.databinding.BjyPbLayoutGiftHeaderBinding;
import com.baijiayun.videoplayer.ui.databinding.BjyPbLayoutGuestureComponentBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class PlayerSdkTest {

    /**
     * Counts TBS as started when any live thread has a name starting with TbsHandlerThread.
     */
    private static boolean tbsStarted() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("TbsHandlerThread"));
    }

    /**
     * Returns the message of the tag's newest log entry, and throws if the tag has none.
     */
    private static String lastLog(String tag) {
        return ShadowLog.getLogsForTag(tag).get(ShadowLog.getLogsForTag(tag).size() - 1).msg;
    }

    @Test
    public void buildLandsTheSettingsAndSetsUpTheSdk() {
        Application app = RuntimeEnvironment.getApplication();
        // The folder must exist, since a path that isn't a folder is ignored, as the second build
        // shows.
        File cache = new File(app.getCacheDir(), "video");
        cache.mkdirs();
        // Every option is set here, and TBS is disabled.
        new BJYPlayerSDK.Builder(app).setCustomDomain("demo").setDevelopMode(true).setEncrypt(true)
                .setVideoMaxCacheSize(1024).setVideoMaxCacheTime(60).setVideoCacheFilePath(cache.getPath())
                .disableTbsSDK(true).build();
        assertEquals("demo", BJYPlayerSDK.CUSTOM_DOMAIN);
        assertTrue(BJYPlayerSDK.IS_ENCRYPT && LPLogger.enable);
        assertEquals(1024, VideoCacheConfig.maxCacheSize);
        assertEquals(60, VideoCacheConfig.maxCacheTime);
        assertEquals(cache.getPath(), VideoCacheConfig.cacheFilePath);
        // Setup also creates an mmkv folder under the files directory.
        assertTrue(new File(app.getFilesDir(), "mmkv").isDirectory());
        assertFalse(tbsStarted());

        // an empty domain keeps the earlier one, a path that is no folder is ignored
        new BJYPlayerSDK.Builder(app).setCustomDomain("").setVideoCacheFilePath(new File(cache, "none").getPath()).build();
        assertEquals("demo", BJYPlayerSDK.CUSTOM_DOMAIN);
        // Encryption falls back to off when it isn't set again, while the empty domain left "demo"
        // in place.
        assertFalse(BJYPlayerSDK.IS_ENCRYPT);
        assertEquals(cache.getPath(), VideoCacheConfig.cacheFilePath);
        // Without disableTbsSDK, the TBS threads start.
        assertTrue(tbsStarted());

        // The global RxJava error handler logs under AliYunLog, with the domain in brackets before
        // the message.
        RxJavaPlugins.onError(new IllegalStateException("boom"));
        assertEquals("[demo] RxJava全局异常捕获：boom", lastLog("AliYunLog"));
        // Reset, so the handler doesn't reach other tests.
        RxJavaPlugins.reset();
        // The level is logged under the glide tag, and TRIM_MEMORY_UI_HIDDEN is level 20.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertEquals("onTrimMemory 20", lastLog("glide"));
    }

    @Test
    public void newPlaybackRoomKeepsItsInputs() {
        Application app = RuntimeEnvironment.getApplication();
        // The overload with three ids maps them to class, group and video ids, and keeps the token
        // as given.
        PBRoomImpl room = (PBRoomImpl) BJYPlayerSDK.newPlaybackRoom(app, 11L, 22L, 33, "t");
        assertEquals(11, room.classId);
        assertEquals(22, room.groupId);
        assertEquals(33, room.videoId);
        assertEquals("t", room.token);
        // With two ids, the second is the video id.
        room = (PBRoomImpl) BJYPlayerSDK.newPlaybackRoom(app, 5L, 6L, "u");
        assertEquals(5, room.classId);
        assertEquals(6, room.videoId);
        // With a single id, that id is the video id.
        assertEquals(7, ((PBRoomImpl) BJYPlayerSDK.newPlaybackRoom(app, 7L, "v")).videoId);
        DownloadModel video = new DownloadModel();
        // The room holds the very download model it was given.
        assertSame(video, ((PBRoomImpl) BJYPlayerSDK.newPlaybackRoom(app, video, null)).downloadModelVideo);
        // From two paths, the second is kept as the ppt path.
        assertEquals("b.ppt", ((PBRoomImpl) BJYPlayerSDK.newPlaybackRoom(app, "a.mp4", "b.ppt")).pptPath);
    }

    @Test
    public void bindingsHoldTheViewsOfTheirLayouts() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.dranevia.R.style.AppTheme));
        // Inflated under the app's theme.
        BjyPbLayoutControllerComponentBinding controller = BjyPbLayoutControllerComponentBinding.inflate(inflater);
        assertSame(controller.getRoot().findViewById(R.id.cover_player_controller_subtitle_view),
                controller.coverPlayerControllerSubtitleView);
        assertSame(controller.getRoot().findViewById(R.id.cover_player_controller_seek_bar), controller.coverPlayerControllerSeekBar);
        FrameLayout parent = new FrameLayout(inflater.getContext());
        // With attachToParent true, the binding's root becomes the parent's first child.
        BjyPbLayoutErrorComponentBinding error = BjyPbLayoutErrorComponentBinding.inflate(inflater, parent, true);
        assertSame(parent.getChildAt(0), error.getRoot());
        assertSame(error.getRoot().findViewById(R.id.retry_btn), error.retryBtn);
        BjyPbLayoutGiftHeaderBinding gift = BjyPbLayoutGiftHeaderBinding.inflate(inflater);
        assertSame(gift.getRoot().findViewById(R.id.ivGift), gift.ivGift);
        BjyPbLayoutGuestureComponentBinding gesture = BjyPbLayoutGuestureComponentBinding.inflate(inflater);
        assertSame(gesture.getRoot().findViewById(R.id.cover_player_gesture_operation_volume_icon),
                gesture.coverPlayerGestureOperationVolumeIcon);
        // Binding a view that lacks the layout's children throws an NPE that names a missing id.
        try {
            BjyPbLayoutErrorComponentBinding.bind(new LinearLayout(inflater.getContext()));
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.dranevia:id/error_code_tv", e.getMessage());
        }
    }
}
