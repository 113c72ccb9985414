/*
 * Keeps a list of download records per user, stored as JSON in a private preferences file under
 * the user's id. init must run first, since start builds each file path from the config's folder.
 * start adds a record and saves it, then a pool thread streams the url to disk, updating the
 * record's progress and status, and saves again. While any of a user's records is downloading,
 * that user's list is held in running, so setUid hands back the very list the transfer updates
 * instead of a stale copy from preferences. Every access to the shared static state goes through
 * the class lock.
 */
package xs;

import ae.GsonUtil;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.gson.reflect.TypeToken;

import dt.DownloadRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import ss.AppContext;

import zs.DownloadConfig;

/**
 * The download manager. Each download user has their own records, kept in the app's preferences
 * across restarts; look-ups answer from the current user's records. Downloads run on background
 * threads.
 */
public class DownloadManager {
    /**
     * At most two transfers run at once, and further starts wait in the pool's queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    /**
     * Null until init runs, and start reads its path.
     */
    private static DownloadConfig config;
    private static String uid;
    /**
     * Holds the current user's records, and while a transfer runs it is the same list object that
     * running holds.
     */
    private static List<DownloadRecord> records = new ArrayList<>();
    // the records of each user with a running download, which that download updates
    private static final Map<String, List<DownloadRecord>> running = new HashMap<>();

    /**
     * Also loads the configured user's records through setUid, so the look-ups work right after
     * init.
     */
    public static synchronized void init(DownloadConfig options) {
        config = options;
        setUid(options.uid);
    }

    /**
     * Switches the download user.
     */
    public static synchronized void setUid(String downloadUid) {
        uid = downloadUid;
        // A user with nothing saved parses the "[]" default into an empty list. A user with a
        // running download gets the live list back, so a switch away and back still shows the
        // transfer's progress.
        records = running.containsKey(uid) ? running.get(uid)
                : GsonUtil.getGson().fromJson(preferences().getString(uid, "[]"), new TypeToken<List<DownloadRecord>>() { }.getType());
    }

    public static synchronized List<DownloadRecord> records() {
        // Hands out a copy, so callers can't add or remove the manager's records. The records
        // inside are shared, though, and keep changing while downloads run.
        return new ArrayList<>(records);
    }

    /**
     * Returns the first match in insertion order, or null when nothing matches.
     */
    public static synchronized DownloadRecord find(Predicate<DownloadRecord> predicate) {
        for (DownloadRecord record : records) {
            if (predicate.test(record)) {
                return record;
            }
        }
        return null;
    }

    /**
     * Starts the download of the record for the current user, into the download folder, unless
     * the same download is running. A finished or failed one of the same url, plan and video is
     * replaced.
     */
    public static synchronized void start(DownloadRecord record, String token) {
        // A record counts as the same download when it has the same url, extraId and videoId.
        DownloadRecord same = find(r -> r.url.equals(record.url) && r.extraId == record.extraId && r.videoId == record.videoId);
        if (same != null && same.status == DownloadRecord.DOWNLOADING) {
            return;
        }
        // Drops a finished or failed duplicate, so the new record takes its place at the end of
        // the list.
        records.remove(same);
        // The file is named after the url's last path segment, so a url ending in /v/a.mp4 saves
        // as config.path/a.mp4. A url with no path segment falls back to the record's name.
        String fileName = Uri.parse(record.url).getLastPathSegment();
        record.path = new File(config.path, fileName == null ? record.name : fileName).getPath();
        record.status = DownloadRecord.DOWNLOADING;
        records.add(record);
        // Captured now, so the background save writes to this user's key and list even if setUid
        // switches users during the transfer.
        String owner = uid;
        List<DownloadRecord> ownerRecords = records;
        // Saving before the transfer puts this user into running, because the record is now
        // DOWNLOADING.
        save(owner, ownerRecords);
        EXECUTOR.execute(() -> {
            download(record, token);
            // The second save stores the final status and removes the user from running once none
            // of its records is still downloading.
            save(owner, ownerRecords);
        });
    }

    private static void download(DownloadRecord record, String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(record.url).openConnection();
            connection.setRequestProperty("token", token);
            // Returns -1 when the server sends no length, and progress is then left unchanged
            // until the end sets 100.
            long total = connection.getContentLengthLong();
            File file = new File(record.path);
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        // Progress is a whole percentage of the bytes so far, for example 4096 of
                        // 16384 bytes gives 25.
                        record.progress = (int) (done * 100 / total);
                    }
                }
            } finally {
                connection.disconnect();
            }
            record.progress = 100;
            record.status = DownloadRecord.COMPLETE;
        } catch (IOException e) {
            // Any I/O failure, including a failed connection, marks the record FAILED, and the
            // part written so far stays at its path.
            record.status = DownloadRecord.FAILED;
        }
    }

    /**
     * Called from start under the lock and from pool threads, so the preference writes and the
     * changes to running are serialized.
     */
    private static synchronized void save(String owner, List<DownloadRecord> ownerRecords) {
        // apply writes to disk in the background. The JSON captures each record's status and
        // progress as they are at this moment.
        preferences().edit().putString(owner, GsonUtil.getGson().toJson(ownerRecords)).apply();
        // Keeps the list in running only while something in it is still transferring, so a
        // finished user is loaded from preferences next time.
        if (ownerRecords.stream().anyMatch(r -> r.status == DownloadRecord.DOWNLOADING)) {
            running.put(owner, ownerRecords);
        } else {
            running.remove(owner);
        }
    }

    private static SharedPreferences preferences() {
        return AppContext.get().getSharedPreferences("downloads", Context.MODE_PRIVATE);
    }
}
