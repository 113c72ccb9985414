// Stand-in for the playback SDK's room type (outside code).
package com.baijiayun.playback;

public interface PBRoom {
}
