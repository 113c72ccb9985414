// Stand-in for the video cloud's address service (outside code): where the file of a video is,
// for its id and the viewer's token. The service's host is a setting: the system property
// bjy.video.host, else the customer domain's host.
package com.baijiayun.download;

import android.net.Uri;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.livecore.LiveSDK;

public class VideoAddressService {

    public static String getDownloadUrl(long videoId, String token) {
        String host = System.getProperty("bjy.video.host", "https://" + LiveSDK.customEnvironmentPrefix + "."
                + BJYPlayerSDK.customEnvironmentInfix + "." + BJYPlayerSDK.customEnvironmentSuffix + "/");
        return host + "video/" + videoId + ".mp4?token=" + Uri.encode(token);
    }
}
