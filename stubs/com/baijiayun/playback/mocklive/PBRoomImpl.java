// Stand-in for the playback SDK's room (outside code): keeps what it is opened with.
package com.baijiayun.playback.mocklive;

import android.content.Context;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.playback.PBRoom;

public class PBRoomImpl implements PBRoom {
    public final Context context;
    public long classId;
    public long groupId;
    public long videoId;
    public String token;
    public DownloadModel downloadModelVideo;
    public DownloadModel downloadModelPPT;
    public String videoPath;
    public String pptPath;

    public PBRoomImpl(Context context, long videoId, String token) {
        this.context = context;
        this.videoId = videoId;
        this.token = token;
    }

    public PBRoomImpl(Context context, long classId, long videoId, String token) {
        this(context, videoId, token);
        this.classId = classId;
    }

    public PBRoomImpl(Context context, long classId, long groupId, int videoId, String token) {
        this(context, classId, videoId, token);
        this.groupId = groupId;
    }

    public PBRoomImpl(Context context, DownloadModel downloadModelVideo, DownloadModel downloadModelPPT) {
        this.context = context;
        this.downloadModelVideo = downloadModelVideo;
        this.downloadModelPPT = downloadModelPPT;
    }

    public PBRoomImpl(Context context, String videoPath, String pptPath) {
        this.context = context;
        this.videoPath = videoPath;
        this.pptPath = pptPath;
    }
}
