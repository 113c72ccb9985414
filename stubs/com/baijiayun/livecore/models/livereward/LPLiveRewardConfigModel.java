// Stand-in for an item of the live-class service's reward config (outside code).
package com.baijiayun.livecore.models.livereward;

public class LPLiveRewardConfigModel {
    public String name;
    public String imgUrl;
    public float price;
    public int specialEffects;
    public boolean isFloat;
    public String giftUrl;
}
