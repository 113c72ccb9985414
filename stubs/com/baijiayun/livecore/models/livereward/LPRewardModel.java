// Stand-in for the live-class service's reward request (outside code).
package com.baijiayun.livecore.models.livereward;

public class LPRewardModel {
    public String rewardName;
    // in cents
    public int money;
    // 1 cash, 2 a custom item
    public int type;
    public String customImg;
    public int specialEffects;
    public boolean isFloat;
    public String token;
    public String giftUrl;
}
