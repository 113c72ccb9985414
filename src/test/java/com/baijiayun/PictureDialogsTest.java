/*
 * Robolectric tests for two picture dialogs. The picture watcher is checked for paging and its
 * indicator, for closing, for a dismissal that happens while its whiteboard picture is still
 * loading, and for the mode with no indicator and tap-to-close. The save dialog is checked for
 * surviving a recreated activity, for inserting one image into the gallery, and for cancelling
 * without an insert. Pictures are small PNG files written to the cache, and the whiteboard picture
 * comes from a local HTTP server whose response the test can hold back.
 */
package com.baijiayun;

import static com.dranevia.JsSide.serve;
import static com.dranevia.JsSide.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.baijiayun.livebase.R;
import com.baijiayun.livebase.widgets.dialog.preview.ChatSavePicDialogFragment;
import com.baijiayun.livebase.widgets.dialog.preview.PictureWatcherFragment;
import com.dranevia.JsSide;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PictureDialogsTest {
    /**
     * The controller is kept so the save test can recreate the activity.
     */
    private final ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
    private final AppCompatActivity activity = controller.get();
    private final FragmentManager fragments = activity.getSupportFragmentManager();

    private List<String> pictures() throws Exception {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File file = new File(activity.getCacheDir(), "picture" + i + ".png");
            ImageIO.write(new BufferedImage(40 + i, 30, BufferedImage.TYPE_INT_RGB), "png", file);
            urls.add("file://" + file.getPath());
        }
        return urls;
    }

    /**
     * True only when the pager has pages and every page's photo view has a drawable, so an empty
     * pager counts as not loaded.
     */
    private static boolean picturesLoaded(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((ImageView) pager.getChildAt(i).findViewById(R.id.item_photo_view)).getDrawable() == null) {
                return false;
            }
        }
        return pager.getChildCount() > 0;
    }

    @Test
    public void watcherPagesThroughThePicturesAndCloses() throws Exception {
        List<String> urls = pictures();
        // Opens at index 1, and the indicator counts from one, so it reads 2/3.
        PictureWatcherFragment watcher = PictureWatcherFragment.Companion.newInstance(urls, 1, true, null, R.style.DialogTheme);
        watcher.show(fragments, "watcher");
        shadowOf(Looper.getMainLooper()).idle();
        View view = watcher.requireView();
        TextView page = view.findViewById(R.id.tv_page);
        assertEquals("2/3", page.getText().toString());
        // Paging to index 2 updates the indicator straight away, to 3/3.
        watcher.getViewPager().setCurrentItem(2);
        assertEquals("3/3", page.getText().toString());
        // Pictures load asynchronously, so the test waits for them before closing.
        waitFor(() -> picturesLoaded(watcher.getViewPager()));
        view.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(watcher.isAdded());

        // closed before its whiteboard picture arrives: the load ends with the dialog
        byte[] png = Files.readAllBytes(new File(activity.getCacheDir(), "picture2.png").toPath());
        // Holds back the whiteboard response until this latch opens.
        CountDownLatch release = new CountDownLatch(1);
        // The server's own path answers 404 with an empty body, and the whiteboard path is added
        // next.
        HttpServer server = serve("/none", 404, new byte[0]);
        // The handler waits before it sends any headers, so the client gets nothing until release
        // opens.
        server.createContext("/whiteboard.png", exchange -> {
            try (OutputStream out = exchange.getResponseBody()) {
                release.await();
                exchange.sendResponseHeaders(200, png.length);
                out.write(png);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        // The whiteboard path is appended straight onto the server's base url.
        String whiteboard = JsSide.url(server) + "whiteboard.png";
        PictureWatcherFragment late = PictureWatcherFragment.Companion.newInstance(urls, 0, false, whiteboard, R.style.DialogTheme);
        late.show(fragments, "late");
        shadowOf(Looper.getMainLooper()).idle();
        // The dismissal is processed while the response is still held back.
        late.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the latch only now means the picture can't arrive before the dialog is gone. It
        // also lets the same url answer at once for the next dialog.
        release.countDown();

        // no page indicator; the whiteboard picture is the background; a tap on a picture closes
        PictureWatcherFragment plain = PictureWatcherFragment.Companion.newInstance(urls, 0, false, whiteboard, R.style.DialogTheme);
        plain.show(fragments, "plain");
        shadowOf(Looper.getMainLooper()).idle();
        // With the third argument false, neither the page indicator nor the close button shows.
        assertEquals(View.GONE, plain.requireView().findViewById(R.id.tv_page).getVisibility());
        assertEquals(View.GONE, plain.requireView().findViewById(R.id.iv_close).getVisibility());
        // Waits for both the whiteboard background from the server and every page picture.
        waitFor(() -> plain.requireView().getBackground() instanceof BitmapDrawable && picturesLoaded(plain.getViewPager()));
        // In this mode a tap on a picture closes the dialog.
        plain.getViewPager().getChildAt(0).findViewById(R.id.item_photo_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(plain.isAdded());
    }

    @Test
    public void saveWritesThePictureIntoTheGalleryAndCancelWritesNothing() throws Exception {
        // Shown with the first picture, before the activity is recreated.
        new ChatSavePicDialogFragment(pictures().get(0)).show(fragments, "save");
        shadowOf(Looper.getMainLooper()).idle();
        // the screen turns while it shows: the dialog comes back with its picture
        AppCompatActivity turned = controller.recreate().get();
        // Looked up by tag in the new activity, because the recreated dialog is a new instance.
        ChatSavePicDialogFragment save = (ChatSavePicDialogFragment) turned.getSupportFragmentManager().findFragmentByTag("save");
        save.requireView().findViewById(R.id.dialog_save_pic).performClick();
        // The test waits for the dialog to close before it counts inserts.
        waitFor(() -> !save.isAdded());
        // Robolectric's resolver records every insert, and there is exactly one, into the external
        // images table.
        assertEquals(1, shadowOf(turned.getContentResolver()).getInsertStatements().size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(turned.getContentResolver()).getInsertStatements().get(0).getUri());

        ChatSavePicDialogFragment cancel = new ChatSavePicDialogFragment(pictures().get(1));
        cancel.show(turned.getSupportFragmentManager(), "cancel");
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel closes the dialog, and the insert count stays at 1.
        cancel.requireView().findViewById(R.id.dialog_save_pic_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cancel.isAdded());
        assertEquals(1, shadowOf(turned.getContentResolver()).getInsertStatements().size());
    }
}
