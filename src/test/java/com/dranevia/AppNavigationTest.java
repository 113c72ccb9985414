/*
 * Checks that the module's navigation calls start the expected activity with the right extras, and
 * that login calls settle their Promise. nextPage polls Robolectric's queue of started activities.
 * open asserts that the intent targets the expected class and then builds that activity from it.
 * text reads a TextView. Route keys only resolve after JsSide.registerRoutes, so that call comes
 * after launch and before the first toPage.
 */
package com.dranevia;

import static com.dranevia.JsSide.launch;
import static com.dranevia.JsSide.module;
import static com.dranevia.JsSide.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.dranevia.module.AppActionModule;
import com.dranevia.page.BookWebViewActivity;
import com.dranevia.page.FilePreviewActivity;
import com.dranevia.page.LibraryActivity;
import com.dranevia.page.MyDownloadActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppNavigationTest {

    /**
     * getNextStartedActivity removes the intent it returns, so the one-element array keeps the
     * first non-null result for the caller.
     */
    private Intent nextPage() throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Fails unless the intent names page's class, then runs the activity through setup() up to
     * visible, so its views are in place.
     */
    private static <T extends Activity> T open(Class<T> page, Intent intent) {
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void eachKeyOpensItsPageWithTheExtras() throws Exception {
        launch();
        JsSide.registerRoutes();
        AppActionModule module = module();

        WritableMap library = Arguments.createMap();
        library.putInt("id", 5);
        // Key "library/detail" with id 5 is expected to show that id in the page's content text.
        module.toPage("library/detail", library);
        assertEquals("图书编号：5", text(open(LibraryActivity.class, nextPage()), R.id.page_content));

        WritableMap file = Arguments.createMap();
        file.putString("uri", "https://example.com/a.pdf");
        file.putString("title", "讲义");
        // The map's warkType is expected to arrive as the intent's fileType extra; a missing extra
        // would read as the default 0.
        file.putInt("warkType", 3);
        module.toPage("preview/detail", file);
        Intent preview = nextPage();
        assertEquals(3, preview.getIntExtra("fileType", 0));
        FilePreviewActivity previewPage = open(FilePreviewActivity.class, preview);
        assertEquals("讲义", text(previewPage, R.id.page_title));
        assertEquals("https://example.com/a.pdf", shadowOf((WebView) previewPage.findViewById(R.id.page_web)).getLastLoadedUrl());

        // Seeds user 9's stored download list with one entry; commit() writes before returning, so
        // the list page must find it for the current download uid.
        RuntimeEnvironment.getApplication().getSharedPreferences("downloads", 0).edit()
                .putString("9", "[{\"url\":\"https://example.com/a.pdf\",\"name\":\"讲义\",\"status\":1}]").commit();
        module.updateDownloadUid("9");
        module.toPage("download/my_downloaded", null);
        MyDownloadActivity downloads = open(MyDownloadActivity.class, nextPage());
        assertEquals(1, ((ListView) downloads.findViewById(R.id.download_list)).getCount());

        // The last argument is expected as a schoolId HTTP header on the book page's first load.
        module.toNativeAndroidEBook("电子书", "https://example.com/book", "tk", "12");
        BookWebViewActivity book = open(BookWebViewActivity.class, nextPage());
        assertEquals("电子书", text(book, R.id.page_title));
        org.robolectric.shadows.ShadowWebView web = shadowOf((WebView) book.findViewById(R.id.page_web));
        assertEquals("https://example.com/book", web.getLastLoadedUrl());
        assertEquals("12", web.getLastAdditionalHttpHeaders().get("schoolId"));

        // An unknown key: after a pause for background work and a looper drain, no activity may
        // have been started.
        module.toPage("other/key", library);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loginSettlesThePromise() throws Exception {
        launch();
        AppActionModule module = module();
        List<String> answers = new ArrayList<>();
        // Each settlement is recorded as text, so the order of all four calls can be checked in
        // one assert.
        Promise promise = new Promise() {
            @Override
            public void resolve(Object value) {
                answers.add("resolved " + (value instanceof ReadableMap ? ((ReadableMap) value).getString("platform") : value));
            }

            @Override
            public void reject(String code, String message) {
                answers.add("rejected " + message);
            }
        };
        // This first call runs before com.tencent.mm is installed, so it rejects; after
        // installing, the same call resolves with a map whose platform is WEIXIN.
        module.authorLogin(0, promise);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        module.authorLogin(0, promise);
        module.deleteOauth(0, promise);
        // deleteOauth resolves with null, and login type 9 is rejected as unsupported.
        module.authorLogin(9, promise);
        assertEquals(List.of("rejected WEIXIN 未安装", "resolved WEIXIN", "resolved null", "rejected 不支持的登录方式"), answers);
    }
}
