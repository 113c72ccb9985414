// Stand-in for the live-class service's enter-room answer (outside code).
package com.baijiayun.livecore.models.launch;

public class LPEnterRoomNative {

    public static class LPPartnerConfig {
        public boolean enableBeauty;
    }
}
