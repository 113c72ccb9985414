/*
 * A mutable record of one download, created with its url, ids and name; path, progress and status
 * are filled in afterwards. progress and status are volatile, so a value written on a download
 * thread is seen by the thread that reads them, such as the list page.
 */
package dt;

/**
 * A download record: what is downloaded, into which file, and how far it got.
 */
public class DownloadRecord {
    /**
     * Status codes; a new record's status is 0, which matches none of them.
     */
    public static final int COMPLETE = 1;
    public static final int DOWNLOADING = 2;
    public static final int FAILED = 3;

    public String url;
    // the plan id of a file download, 0 for none
    public long extraId;
    // the video id of a video download, 0 for a file
    public long videoId;
    public String name;
    public String path;
    public volatile int progress;
    public volatile int status;

    public DownloadRecord(String url, long extraId, long videoId, String name) {
        this.url = url;
        this.extraId = extraId;
        this.videoId = videoId;
        this.name = name;
    }

    /**
     * Progress, 0 to 100.
     */
    public int getProgress() {
        return progress;
    }

    public int getStatus() {
        return status;
    }
}
