// Stand-in for the live-class service's login answer (outside code).
package com.baijiayun.livecore.models;

public class LPLoginModel {

    public static class LPNetworkCDN {
    }
}
