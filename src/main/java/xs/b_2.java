package xs;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.gson.reflect.TypeToken;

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

/**
 * The download manager. Each download user has their own records, kept in the app's preferences
 * across restarts; look-ups answer from the current user's records. Downloads run on background
 * threads.
 */
public class b_2 {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static zs.a_2 config;
    private static String uid;
    private static List<dt.b_2> records = new ArrayList<>();
    // the records of each user with a running download, which that download updates
    private static final Map<String, List<dt.b_2>> running = new HashMap<>();

    public static synchronized void x(zs.a_2 options) {
        config = options;
        K(options.uid);
    }

    /**
     * Switches the download user.
     */
    public static synchronized void K(String downloadUid) {
        uid = downloadUid;
        records = running.containsKey(uid) ? running.get(uid)
                : ae.t_2.a().fromJson(preferences().getString(uid, "[]"), new TypeToken<List<dt.b_2>>() { }.getType());
    }

    public static synchronized List<dt.b_2> records() {
        return new ArrayList<>(records);
    }

    public static synchronized dt.b_2 find(Predicate<dt.b_2> predicate) {
        for (dt.b_2 record : records) {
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
    public static synchronized void start(dt.b_2 record, String token) {
        dt.b_2 same = find(r -> r.url.equals(record.url) && r.extraId == record.extraId && r.videoId == record.videoId);
        if (same != null && same.status == dt.b_2.DOWNLOADING) {
            return;
        }
        records.remove(same);
        String fileName = Uri.parse(record.url).getLastPathSegment();
        record.path = new File(config.path, fileName == null ? record.name : fileName).getPath();
        record.status = dt.b_2.DOWNLOADING;
        records.add(record);
        String owner = uid;
        List<dt.b_2> ownerRecords = records;
        save(owner, ownerRecords);
        EXECUTOR.execute(() -> {
            download(record, token);
            save(owner, ownerRecords);
        });
    }

    private static void download(dt.b_2 record, String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(record.url).openConnection();
            connection.setRequestProperty("token", token);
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
                        record.progress = (int) (done * 100 / total);
                    }
                }
            } finally {
                connection.disconnect();
            }
            record.progress = 100;
            record.status = dt.b_2.COMPLETE;
        } catch (IOException e) {
            record.status = dt.b_2.FAILED;
        }
    }

    private static synchronized void save(String owner, List<dt.b_2> ownerRecords) {
        preferences().edit().putString(owner, ae.t_2.a().toJson(ownerRecords)).apply();
        if (ownerRecords.stream().anyMatch(r -> r.status == dt.b_2.DOWNLOADING)) {
            running.put(owner, ownerRecords);
        } else {
            running.remove(owner);
        }
    }

    private static SharedPreferences preferences() {
        return ss.a_2.g().getSharedPreferences("downloads", Context.MODE_PRIVATE);
    }
}
