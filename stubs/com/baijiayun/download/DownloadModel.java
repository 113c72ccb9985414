// Stand-in for the playback SDK's record of a downloaded video or PPT (outside code).
package com.baijiayun.download;

public class DownloadModel {
}
