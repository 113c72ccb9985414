// Stand-in for the live-class service's PK user (outside code).
package com.baijiayun.livecore.models;

public class LPVoteUserModel {
    public String number;
    public String name;
    public String avatar;
    public int voteCount;
}
