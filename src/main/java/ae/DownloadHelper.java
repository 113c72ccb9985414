/*
 * Turns the app's file and video items into DownloadRecord entries for DownloadManager.start, and
 * finds records again by url, by url plus extra id, or by video id. File downloads send the shared
 * DownloadToken. Video downloads send the viewer's own token and fetch from an address the video
 * service builds.
 */
package ae;

import android.app.Activity;

import be.DownloadToken;

import com.baijiayun.download.VideoAddressService;
import com.dranevia.bean.BjyTokenData;
import com.dranevia.bean.BjyVideoInfoBean;
import com.dranevia.bean.VideoCourseFileInfoBean;
import com.dranevia.bean.file.IFileInfo;

import dt.DownloadRecord;

import xs.DownloadManager;

/**
 * The app's downloads: files and videos, and the look-ups of their records.
 */
public class DownloadHelper {

    public static void downloadFile(Activity activity, IFileInfo fileInfo) {
        DownloadManager.start(new DownloadRecord(fileInfo.getFileUrl(), fileInfo.getDownloadExtraInfo().getExtraId(), 0,
                fileInfo.getFileName()), DownloadToken.getInstance().getToken());
    }

    public static void downloadCourseFile(Activity activity, VideoCourseFileInfoBean fileInfo) {
        // The plan id fills the slot where downloadFile puts the extra id, so findByUrl(url,
        // planId) tells the same file under different plans apart.
        DownloadManager.start(new DownloadRecord(fileInfo.getFileUrl(), fileInfo.getPlanId(), 0, fileInfo.getFileName()),
                DownloadToken.getInstance().getToken());
    }

    /**
     * The video's address comes from the video service, for its id and the viewer's token.
     */
    public static void downloadVideo(Activity activity, BjyTokenData tokenData, BjyVideoInfoBean videoInfo) {
        // This throws NumberFormatException when the id is not a decimal number, before anything
        // is queued.
        long videoId = Long.parseLong(videoInfo.getBJYDownloadVideoId());
        String url = VideoAddressService.getDownloadUrl(videoId, tokenData.getToken());
        // Video records pass 0 where files pass their extra id, and they keep the id string as
        // their name.
        DownloadManager.start(new DownloadRecord(url, 0, videoId, videoInfo.getBJYDownloadVideoId()), tokenData.getToken());
    }

    public static DownloadRecord findByUrl(String url) {
        return DownloadManager.find(record -> record.url.equals(url));
    }

    public static DownloadRecord findByUrl(String url, long extraId) {
        return DownloadManager.find(record -> record.url.equals(url) && record.extraId == extraId);
    }

    public static DownloadRecord findByVideoId(long videoId) {
        return DownloadManager.find(record -> record.videoId == videoId);
    }
}
