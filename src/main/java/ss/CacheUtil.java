/*
 * Empties the app's two cache folders and adds up their size, each by walking the folder tree
 * recursively. Children are cleared and deleted before their parent, so every subfolder is empty
 * when its delete runs. The two top-level cache folders themselves stay in place.
 */
package ss;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * The app's cache: its internal and external cache folders.
 */
public class CacheUtil {

    public static void clearCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    public static String getCacheSize(Context context) {
        // The byte total becomes a short readable size string, formatted for the context's locale.
        return Formatter.formatFileSize(context, size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    private static void clear(File dir) {
        // A null folder, such as a missing external cache, or a plain file gives no children, so
        // the recursion ends here.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            clear(file);
            file.delete();
        }
    }

    private static long size(File file) {
        File[] files = file == null ? null : file.listFiles();
        if (files == null) {
            // A plain file counts its own length and a null folder counts 0, so a missing external
            // cache adds nothing.
            return file == null ? 0 : file.length();
        }
        long size = 0;
        for (File child : files) {
            size += size(child);
        }
        return size;
    }
}
