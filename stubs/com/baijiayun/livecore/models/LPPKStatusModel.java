// Stand-in for the live-class service's PK state (outside code).
package com.baijiayun.livecore.models;

import com.baijiayun.livebase.context.LPConstants;

import java.util.List;

public class LPPKStatusModel {
    public LPConstants.LPPKStatus status;
    public List<LPVoteUserModel> userList;
    // seconds of voting, from beginTime (seconds since the epoch)
    public int duration;
    public long beginTime;
    // the user this viewer voted for
    public String voteUserNumber;
}
