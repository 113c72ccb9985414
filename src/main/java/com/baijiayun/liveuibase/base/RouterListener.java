/*
 * One getter; each implementation decides which LiveRoom a window acts on.
 */
package com.baijiayun.liveuibase.base;

import com.baijiayun.livecore.context.LiveRoom;

/**
 * What the live-class screen hands its windows: the room they act on.
 */
public interface RouterListener {
    LiveRoom getLiveRoom();
}
