package ae;

import android.app.Activity;

import com.baijiayun.download.VideoAddressService;
import com.dranevia.bean.BjyTokenData;
import com.dranevia.bean.BjyVideoInfoBean;
import com.dranevia.bean.VideoCourseFileInfoBean;
import com.dranevia.bean.file.IFileInfo;

/**
 * The app's downloads: files and videos, and the look-ups of their records.
 */
public class j_2 {

    public static void f(Activity activity, IFileInfo fileInfo) {
        xs.b_2.start(new dt.b_2(fileInfo.getFileUrl(), fileInfo.getDownloadExtraInfo().getExtraId(), 0,
                fileInfo.getFileName()), be.a_2.c().d());
    }

    public static void h(Activity activity, VideoCourseFileInfoBean fileInfo) {
        xs.b_2.start(new dt.b_2(fileInfo.getFileUrl(), fileInfo.getPlanId(), 0, fileInfo.getFileName()),
                be.a_2.c().d());
    }

    /**
     * The video's address comes from the video service, for its id and the viewer's token.
     */
    public static void g(Activity activity, BjyTokenData tokenData, BjyVideoInfoBean videoInfo) {
        long videoId = Long.parseLong(videoInfo.getBJYDownloadVideoId());
        String url = VideoAddressService.getDownloadUrl(videoId, tokenData.getToken());
        xs.b_2.start(new dt.b_2(url, 0, videoId, videoInfo.getBJYDownloadVideoId()), tokenData.getToken());
    }

    public static dt.b_2 i(String url) {
        return xs.b_2.find(record -> record.url.equals(url));
    }

    public static dt.b_2 j(String url, long extraId) {
        return xs.b_2.find(record -> record.url.equals(url) && record.extraId == extraId);
    }

    public static dt.b_2 k(long videoId) {
        return xs.b_2.find(record -> record.videoId == videoId);
    }
}
