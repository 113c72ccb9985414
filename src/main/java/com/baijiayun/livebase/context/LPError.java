package com.baijiayun.livebase.context;

/**
 * An error the live-class service answers a request with.
 */
public class LPError {
}
