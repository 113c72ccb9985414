// Stand-in for the live-class service and its client (outside code): each request changes the
// room's state the way the service answers it. The reward is a payment: it stays unpaid unless a
// test's own call to LiveShowVM.setPaid says otherwise.
package com.baijiayun.livecore.context;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.context.LPError;
import com.baijiayun.livecore.models.LPLoginModel;
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;
import com.baijiayun.livecore.models.livereward.LPLiveRewardConfigModel;
import com.baijiayun.livecore.models.livereward.LPRewardModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;

public class LiveRoom {
    private final User currentUser;
    private final ChatVM chatVM = new ChatVM();
    private final SpeakQueueVM speakQueueVM = new SpeakQueueVM();
    private final Recorder recorder = new Recorder();
    private final Player player = new Player();
    private final ToolBoxVM toolBoxVM = new ToolBoxVM();
    private final LiveShowVM liveShowVM = new LiveShowVM();
    private final LPEnterRoomNative.LPPartnerConfig partnerConfig = new LPEnterRoomNative.LPPartnerConfig();
    private final RoomInfo roomInfo = new RoomInfo();
    public AdminAuth adminAuth;
    public boolean classStarted;
    public boolean h5PPTAuth;
    private boolean studentSwitchPPT;
    private boolean forbidAllAudio;
    private boolean forbidRaiseHand;

    public LiveRoom(User currentUser) {
        this.currentUser = currentUser;
    }

    public User getCurrentUser() {
        return currentUser;
    }

    public ChatVM getChatVM() {
        return chatVM;
    }

    public SpeakQueueVM getSpeakQueueVM() {
        return speakQueueVM;
    }

    public Recorder getRecorder() {
        return recorder;
    }

    public Player getPlayer() {
        return player;
    }

    public ToolBoxVM getToolBoxVM() {
        return toolBoxVM;
    }

    public LiveShowVM getLiveShowVM() {
        return liveShowVM;
    }

    public LPEnterRoomNative.LPPartnerConfig getPartnerConfig() {
        return partnerConfig;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public AdminAuth getAdminAuth() {
        return adminAuth;
    }

    public LPConstants.TemplateType getTemplateType() {
        return LPConstants.TemplateType.VIDEO;
    }

    public boolean isClassStarted() {
        return classStarted;
    }

    public boolean hasH5PPTAuth() {
        return h5PPTAuth;
    }

    public void requestH5PPTAuth(boolean auth) {
        h5PPTAuth = auth;
    }

    public void requestForbidStudentSwitchPPT(boolean state) {
        studentSwitchPPT = state;
    }

    public boolean getStudentSwitchPPTState() {
        return studentSwitchPPT;
    }

    public void requestForbidAllAudio(boolean forbid) {
        forbidAllAudio = forbid;
    }

    public boolean getForbidAllAudioStatus() {
        return forbidAllAudio;
    }

    public void requestForbidRaiseHand(boolean forbid) {
        forbidRaiseHand = forbid;
    }

    public boolean getForbidRaiseHandStatus() {
        return forbidRaiseHand;
    }

    public boolean isTeacherOrAssistant() {
        return currentUser.type != LPConstants.LPUserType.Student && currentUser.group == 0;
    }

    public boolean isGroupTeacherOrAssistant() {
        return currentUser.type != LPConstants.LPUserType.Student && currentUser.group != 0;
    }

    public static class User {
        private final String number;
        private final LPConstants.LPUserType type;
        private final int group;

        public User(String number, LPConstants.LPUserType type, int group) {
            this.number = number;
            this.type = type;
            this.group = group;
        }

        public String getNumber() {
            return number;
        }

        public LPConstants.LPUserType getType() {
            return type;
        }

        public int getGroup() {
            return group;
        }
    }

    public static class AdminAuth {
        public boolean forbidAndKick;
    }

    public static class RoomInfo {
        public int webRTCType;
        public LPConstants.LPRoomType roomType = LPConstants.LPRoomType.SingleRoom;
    }

    public static class ChatVM {
        private boolean chatForbidden;

        public boolean isChatForbidden() {
            return chatForbidden;
        }

        public void requestForbidAllChat(boolean forbid) {
            chatForbidden = forbid;
        }
    }

    public class SpeakQueueVM {
        private final Set<String> horizontalMirrorModeSet = new HashSet<>();
        private final Set<String> verticalMirrorModeSet = new HashSet<>();
        public boolean replacedUser;

        // the room's only speaker here is the current user
        public void requestMirrorModeAllSwitch(boolean horizontal, boolean vertical) {
            switchMirror(horizontalMirrorModeSet, horizontal);
            switchMirror(verticalMirrorModeSet, vertical);
        }

        private void switchMirror(Set<String> set, boolean on) {
            if (on) {
                set.add(currentUser.number);
            } else {
                set.remove(currentUser.number);
            }
        }

        public Set<String> getHorizontalMirrorModeSet() {
            return horizontalMirrorModeSet;
        }

        public Set<String> getVerticalMirrorModeSet() {
            return verticalMirrorModeSet;
        }

        public boolean isReplacedUser() {
            return replacedUser;
        }
    }

    public static class Recorder {
        private LPConstants.LPResolutionType videoDefinition = LPConstants.LPResolutionType.LOW;
        private float beautyLevel;
        private float whitenessLevel;
        private boolean musicModeOn;
        public boolean audioAttached;
        public boolean videoAttached;

        public LPError setCaptureVideoDefinition(LPConstants.LPResolutionType definition) {
            videoDefinition = definition;
            return null;
        }

        public LPConstants.LPResolutionType getVideoDefinition() {
            return videoDefinition;
        }

        public float getBeautyLevel() {
            return beautyLevel;
        }

        public void setBeautyLevel(float level) {
            beautyLevel = level;
        }

        public float getWhitenessLevel() {
            return whitenessLevel;
        }

        public void setWhitenessLevel(float level) {
            whitenessLevel = level;
        }

        public void changeMusicModeOn(boolean on) {
            musicModeOn = on;
        }

        public boolean isMusicModeOn() {
            return musicModeOn;
        }

        public boolean isAudioAttached() {
            return audioAttached;
        }

        public boolean isVideoAttached() {
            return videoAttached;
        }
    }

    public static class Player {
        public final List<LPLoginModel.LPNetworkCDN> cdnList = new ArrayList<>();

        public List<LPLoginModel.LPNetworkCDN> getCDNListOfMixStream() {
            return cdnList;
        }
    }

    public static class ToolBoxVM {
        // votes each PK user holds; a viewer's later vote moves off the user it voted for before
        public final Map<String, Integer> pkVotes = new HashMap<>();
        private String votedNumber;

        public void requestPKVote(String number) {
            if (votedNumber != null) {
                pkVotes.merge(votedNumber, -1, Integer::sum);
            }
            pkVotes.merge(number, 1, Integer::sum);
            votedNumber = number;
        }
    }

    public static class RewardResult {
        public boolean isConfigChange;
        public String code;
    }

    public static class LiveShowVM {
        // what this client holds, and what the service holds now
        public List<LPLiveRewardConfigModel> rewardConfig = new ArrayList<>();
        public List<LPLiveRewardConfigModel> serviceRewardConfig = new ArrayList<>();
        // the rewards the service took
        public final List<LPRewardModel> paidRewards = new ArrayList<>();
        private boolean paid;

        public void setPaid(boolean paid) {
            this.paid = paid;
        }

        // a custom item the service no longer offers at that name and price answers a config change
        public Observable<RewardResult> startReward(LPRewardModel reward) {
            RewardResult result = new RewardResult();
            if (reward.type == 2 && serviceRewardConfig.stream().noneMatch(item ->
                    item.name.equals(reward.rewardName) && Math.round(item.price * 100) == reward.money)) {
                result.isConfigChange = true;
                return Observable.just(result);
            }
            if (!paid) {
                return Observable.error(new IllegalStateException("未支付"));
            }
            paidRewards.add(reward);
            result.code = "order-" + paidRewards.size();
            return Observable.just(result);
        }

        public void triggerUpdateRewardConfig() {
            rewardConfig = new ArrayList<>(serviceRewardConfig);
        }
    }
}
