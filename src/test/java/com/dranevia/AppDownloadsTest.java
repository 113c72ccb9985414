/*
 * Drives the module's download calls end to end against one loopback HTTP server and checks
 * toasts, progress, completion flags and the bytes written to disk. The server has four paths. One
 * serves a whole PDF. One answers 404 and records the token header. One serves video only for one
 * exact token query. The last sends a second PDF's first half and then stalls until a latch is
 * released, so the in-progress state can be seen. saveInfo, initBjySdk and
 * configDownloadRequestToken run before any download. updateDownloadUid is switched later to show
 * that lookups follow the current download user.
 */
package com.dranevia;

import static com.dranevia.JsSide.launch;
import static com.dranevia.JsSide.module;
import static com.dranevia.JsSide.serve;
import static com.dranevia.JsSide.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import ae.DownloadHelper;

import com.dranevia.module.AppActionModule;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.sun.net.httpserver.HttpServer;

import dt.DownloadRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class AppDownloadsTest {

    @Test
    public void filesAndVideosDownloadAndAreLookedUpPerUser() throws Exception {
        // A 20000-byte body with one non-zero byte, so a file of the right length but wrong
        // content still fails assertArrayEquals.
        byte[] pdf = new byte[20000];
        pdf[7] = 42;
        List<String> tokens = new ArrayList<>();
        HttpServer server = serve("/files/a.pdf", 200, pdf);
        // Keeps the token header of each request, then answers 404 with no body (length -1), which
        // should leave the record FAILED.
        server.createContext("/files/missing.pdf", exchange -> {
            tokens.add(exchange.getRequestHeaders().getFirst("token"));
            exchange.sendResponseHeaders(404, -1);
        });
        server.createContext("/video/", exchange -> {
            // the video service's address carries the viewer's token
            int status = exchange.getRequestURI().toString().equals("/video/123.mp4?token=vt") ? 200 : 403;
            exchange.sendResponseHeaders(status, pdf.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(pdf);
            }
        });
        // Holds back b.pdf's second half until released, so progress can be caught at exactly 50
        // (10000 of 20000 bytes).
        CountDownLatch release = new CountDownLatch(1);
        server.createContext("/files/b.pdf", exchange -> {
            exchange.sendResponseHeaders(200, pdf.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(pdf, 0, pdf.length / 2);
                out.flush();
                release.await();
                out.write(pdf, pdf.length / 2, pdf.length / 2);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        String host = JsSide.url(server);
        // VideoAddressService reads this property, so video addresses built by the module point at
        // this server.
        System.setProperty("bjy.video.host", host);

        launch();
        AppActionModule module = module();
        module.saveInfo("{\"id\":7}");
        module.initBjySdk(Arguments.createMap());
        module.configDownloadRequestToken("tk");

        String a = host + "files/a.pdf";
        module.downloadFileInfo("{\"fileUrl\":\"" + a + "\",\"className\":\"第一课\",\"fileType\":\"pdf\"}");
        waitFor(() -> "1".equals(module.isValidateCompleteItemWithFileUrl(a)));
        assertEquals("已开始下载，可到“个人中心-我的下载”查看", ShadowToast.getTextOfLatestToast());
        assertEquals(100, module.getValidateDownloadingProgressWithUrl(a, "abc"));
        assertArrayEquals(pdf, Files.readAllBytes(Paths.get(module.getVideoDownLoadPath(), "a.pdf")));
        // The same URL a second time is expected to give the already-added toast instead of a new
        // download.
        module.downloadFileInfo("{\"fileUrl\":\"" + a + "\"}");
        waitFor(() -> "已添加到下载，可到“个人中心-我的下载”查看".equals(ShadowToast.getTextOfLatestToast()));
        // Info without fileUrl is expected to be refused with a toast rather than downloaded.
        module.downloadFileInfo("{\"className\":\"第二课\"}");
        waitFor(() -> "请配置课件".equals(ShadowToast.getTextOfLatestToast()));

        String missing = host + "files/missing.pdf";
        module.downloadFileInfo("{\"fileUrl\":\"" + missing + "\"}");
        // The null check comes first because the record may not exist yet when polling starts.
        waitFor(() -> DownloadHelper.findByUrl(missing) != null && DownloadHelper.findByUrl(missing).getStatus() == DownloadRecord.FAILED);
        assertEquals("tk", tokens.get(0));
        assertEquals("0", module.isValidateCompleteItemWithFileUrl(missing));
        assertEquals("0", module.isValidateDownloaingItemWithFileUrl(missing, "0"));

        // a course file under plan 42: downloading, then complete, only under that plan
        String b = host + "files/b.pdf";
        module.downloadVideoCourseFile("{\"fileUrl\":\"" + b + "\",\"fileName\":\"讲义\",\"planId\":42}");
        // 50 means the first 10000 bytes arrived and the server is blocked on the latch.
        waitFor(() -> module.getValidateDownloadingProgressWithUrl(b, "42") == 50);
        assertEquals("1", module.isValidateDownloaingItemWithFileUrl(b, "42"));
        assertEquals("0", module.isValidateDownloaingItemWithFileUrl(b, "43"));
        // JS switches the user away and sets up again while it runs
        module.updateDownloadUid("8");
        module.initBjySdk(Arguments.createMap());
        release.countDown();
        waitFor(() -> "1".equals(module.isValidateCompleteItemWithFileUrl(b, "42")));
        assertEquals("0", module.isValidateDownloaingItemWithFileUrl(b, "42"));
        assertEquals(100, module.getValidateDownloadingProgressWithUrl(b, "42"));
        assertEquals("0", module.isValidateCompleteItemWithFileUrl(b, "43"));
        // Plan "0" is expected to find the file and "" is not, while plan "43" never does.
        assertEquals("1", module.isValidateCompleteItemWithFileUrl(b, "0"));
        assertEquals("0", module.isValidateCompleteItemWithFileUrl(b, ""));

        List<Object> events = new ArrayList<>();
        // Registered before downloadVideoInfo so its first event is captured; the listener reads
        // the id and chapter from the event's map.
        MainApplication.getApplication().getReactNativeHost().getReactApplicationContext()
                .addJSEventListener((name, data) -> events.add(name + " " + ((ReadableMap) data).getString("BJYDownloadVideoId")
                        + " " + ((ReadableMap) data).getInt("BJYChapterId")));
        module.downloadVideoInfo("{\"BJYDownloadVideoId\":\"123\",\"BJYChapterId\":4}", "{\"token\":\"vt\"}");
        // Read without waiting, so the event must be sent during the downloadVideoInfo call
        // itself.
        assertEquals("downLoadManagerPropertyChange 123 4", events.get(0));
        waitFor(() -> "1".equals(module.isValidateCompleteItemWithVideoId("123", "")));
        assertEquals(100, module.getValidateDownloadingProgressWithVideoId("123", ""));
        assertEquals("0", module.isValidateDownloadingItemWithVideoId("123", ""));

        // records belong to their download user, and are read back from the store
        module.updateDownloadUid("8");
        // User 8 has no record of a.pdf; switching back to 7 finds it again.
        assertEquals("0", module.isValidateCompleteItemWithFileUrl(a));
        module.updateDownloadUid("7");
        assertEquals("1", module.isValidateCompleteItemWithFileUrl(a));
        // An id that was never downloaded answers "0".
        assertEquals("0", module.isValidateCompleteItemWithVideoId("124", ""));
        // stop(0) closes the server at once without waiting for open exchanges.
        server.stop(0);
    }
}
