// Stand-in for the live-class SDK's entry (outside code): the customer domain its requests go to.
package com.baijiayun.livecore;

public class LiveSDK {
    public static String customEnvironmentPrefix = "";
}
