/*
 * Robolectric tests for live-room UI pieces: the PK window through its start, vote and end states,
 * the error popup, the settings fragment's click throttle and room switches, and the reward
 * fragment's payment answers. Timed behavior is driven by replacing RxJava's computation scheduler
 * with a TestScheduler, so the test moves the clock itself. The two nested fragments fill in the
 * abstract members with minimal bodies, so each test exercises only the base classes' logic.
 */
package com.baijiayun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPPKStatusModel;
import com.baijiayun.livecore.models.LPVoteUserModel;
import com.baijiayun.livecore.models.livereward.LPLiveRewardConfigModel;
import com.baijiayun.livecore.models.livereward.LPRewardModel;
import com.baijiayun.liveshow.ui.toolbox.reward.RewardViewModel;
import com.baijiayun.liveshow.ui.toolbox.reward.fragment.RewardBaseFragment;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.toolbox.pk.PKBarView;
import com.baijiayun.liveuibase.toolbox.pk.PKWindow;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;
import com.baijiayun.liveuibase.widgets.popupwindow.ErrorDesPopupWindow;
import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class LiveClassUiTest {
    /**
     * JUnit builds a new test instance per test, so every test gets a fresh, fully set-up
     * activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * The smallest concrete settings fragment possible: it uses an app layout, and dispose has
     * nothing to release.
     */
    public static class Settings extends BaseSettingFragment {
        @Override
        public int getLayoutId() {
            return com.dranevia.R.layout.activity_page;
        }

        @Override
        public void dispose() {
        }
    }

    /**
     * Ignores the click handler and reports enough balance for any price, so the test drives
     * startReward directly.
     */
    public static class Reward extends RewardBaseFragment {
        public Reward(RewardViewModel rewardViewModel) {
            super(rewardViewModel);
        }

        @Override
        public void clickToStartReward(Float price) {
        }

        @Override
        public boolean isNotEnoughBalance(float price) {
            return false;
        }
    }

    /**
     * Resets both the RxJava 2 and RxJava 3 hooks, because the tests swap the computation
     * scheduler in both versions, and a swapped clock must not reach the next test.
     */
    @After
    public void resetSchedulers() {
        io.reactivex.plugins.RxJavaPlugins.reset();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.reset();
    }

    /**
     * The display name is the number upper-cased, so "b" shows as "B", and the name assertions can
     * tell which user is shown.
     */
    private static LPVoteUserModel user(String number, int votes) {
        LPVoteUserModel user = new LPVoteUserModel();
        user.number = number;
        user.name = number.toUpperCase();
        user.voteCount = votes;
        return user;
    }

    /**
     * The state lasts 60 seconds and began 20 seconds ago, so 40 seconds remain, and the vote
     * countdown checked below starts from that figure.
     */
    private static LPPKStatusModel pk(LPConstants.LPPKStatus status, LPVoteUserModel... users) {
        LPPKStatusModel model = new LPPKStatusModel();
        model.status = status;
        model.userList = Arrays.asList(users);
        model.duration = 60;
        model.beginTime = System.currentTimeMillis() / 1000 - 20;
        return model;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void pkWindowRunsStartVoteAndEnd() {
        io.reactivex.rxjava3.schedulers.TestScheduler clock = new io.reactivex.rxjava3.schedulers.TestScheduler();
        // From here on, computation-scheduler timers fire only when clock.advanceTimeBy is called.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // The viewer is "c", who isn't one of the first two candidates, so "c" may vote until "c"
        // becomes a candidate later on.
        LiveRoom room = new LiveRoom(new LiveRoom.User("c", LPConstants.LPUserType.Student, 0));
        PKWindow window = new PKWindow(activity);
        // The window reaches the room only through this listener.
        window.routerListener = () -> room;
        // An array, so the lambda can count the closes.
        int[] closed = new int[1];
        window.setOnCloseListener(() -> {
            closed[0]++;
            return Unit.INSTANCE;
        });
        View view = window.getView();
        ViewGroup container = view.findViewById(R.id.window_container);

        // In PK_START the title is the plain label, the vote buttons are hidden, and the
        // candidates' names already show.
        window.changeState(pk(LPConstants.LPPKStatus.PK_START, user("a", 0), user("b", 0)));
        assertEquals("PK", text(view, R.id.window_title_tv));
        assertEquals(View.GONE, view.findViewById(R.id.left_vote_tv).getVisibility());
        assertEquals("B", text(view, R.id.right_username_tv));

        window.changeState(pk(LPConstants.LPPKStatus.PK_VOTE, user("a", 0), user("b", 0)));
        // The countdown is 60 s duration minus 20 s elapsed, which gives 40 s.
        assertEquals("投票倒计时 40s", text(view, R.id.window_title_tv));
        // Each advance fires the countdown on the test clock, and idling the main looper lets that
        // update reach the title.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("投票倒计时 40s", text(view, R.id.window_title_tv));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("投票倒计时 39s", text(view, R.id.window_title_tv));
        PKBarView bar = view.findViewById(R.id.pk_view);
        View left = view.findViewById(R.id.left_vote_tv);
        View right = view.findViewById(R.id.right_vote_tv);
        // Voting left selects and disables the left button, leaves the right one open, and puts
        // one vote on the bar.
        left.performClick();
        assertTrue(left.isSelected() && !left.isEnabled() && right.isEnabled());
        assertEquals("已投票", text(view, R.id.left_vote_tv));
        assertEquals(1, bar.getLeftCount());
        // Voting right moves the single vote: left falls back to 0, right rises to 1, and the
        // room's vote map records the same.
        right.performClick();
        assertEquals(0, bar.getLeftCount());
        assertEquals(1, bar.getRightCount());
        assertEquals(Integer.valueOf(0), room.getToolBoxVM().pkVotes.get("a"));
        assertEquals(Integer.valueOf(1), room.getToolBoxVM().pkVotes.get("b"));
        // Counts pushed in from outside replace the local ones, so the left side shows 5.
        window.changePKVoteCount(Arrays.asList(user("a", 5), user("b", 3)));
        assertEquals(5, bar.getLeftCount());

        // a participant cannot vote
        window.changeState(pk(LPConstants.LPPKStatus.PK_VOTE, user("c", 0), user("b", 0)));
        assertFalse(left.isEnabled() || right.isEnabled());

        // At the end the higher count wins: b with 5 beats a with 3, and the result shows one
        // winner with a count.
        window.changeState(pk(LPConstants.LPPKStatus.PK_END, user("a", 3), user("b", 5)));
        assertEquals("投票结果", text(view, R.id.window_title_tv));
        assertEquals("B", text(view, R.id.username_tv));
        assertEquals("5票", text(view, R.id.vote_count_tv));
        // A 4 to 4 tie shows both names instead of a single winner.
        window.changeState(pk(LPConstants.LPPKStatus.PK_END, user("a", 4), user("b", 4)));
        assertEquals("A", text(view, R.id.left_username_tv));
        assertEquals("B", text(view, R.id.right_username_tv));

        // A vote state with only one candidate leaves the window's container empty.
        window.changeState(pk(LPConstants.LPPKStatus.PK_VOTE, user("a", 4)));
        assertEquals(0, container.getChildCount());
        // The close button and the back key each call the close listener once, which gives the
        // count of 2.
        view.findViewById(R.id.window_close_iv).performClick();
        window.handleBackKey();
        assertEquals(2, closed[0]);
    }

    @Test
    public void errorPopupShowsItsMessageBesideTheAnchor() {
        // The activity's content view serves as the anchor.
        View anchor = activity.findViewById(android.R.id.content);
        ErrorDesPopupWindow popup = new ErrorDesPopupWindow(activity);
        popup.updateErrorMsg("转码失败");
        popup.show(anchor);
        assertTrue(popup.isShowing());
        assertEquals("转码失败", popup.tvErrorMsg.getText().toString());
        // Checks the solid color of the popup's gradient background.
        assertEquals(0xE6333333, ((GradientDrawable) popup.errorContainer.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void settingsThrottleClicksAndChangeTheRoom() {
        io.reactivex.schedulers.TestScheduler clock = new io.reactivex.schedulers.TestScheduler();
        // This test uses the RxJava 2 scheduler hook, so the click throttle's window passes only
        // when clock advances.
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RouterViewModel router = new ViewModelProvider(activity).get(RouterViewModel.class);
        // The user is a teacher, so the teacher-only switches below are allowed.
        LiveRoom room = new LiveRoom(new LiveRoom.User("t", LPConstants.LPUserType.Teacher, 0));
        router.liveRoom = room;
        Settings settings = new Settings();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
        // The router is set after commitNow attaches the fragment.
        settings.setRouterViewModel(router);

        // The first click passes, and a second one inside the window is refused with the given
        // toast. After 2 seconds on the test clock, clicks pass again.
        assertTrue(settings.checkClickable("请稍后再试"));
        assertFalse(settings.checkClickable("请稍后再试"));
        assertEquals("请稍后再试", ShadowToast.getTextOfLatestToast());
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        assertTrue(settings.checkClickable("请稍后再试"));

        // Returns whether the toggle took effect, and for a teacher it does.
        assertTrue(settings.switchForbidStatus());
        assertTrue(settings.getForbidStatus());
        settings.switchForbidAllAudio(true);
        settings.switchForbidRaiseHand();
        assertTrue(settings.getForbidAllAudioStatus() && settings.getForbidRaiseHandStatus());
        // The teacher holds courseware page control. Allowing student page turns then warns with a
        // toast and takes that control from the teacher, while the student switch itself still
        // turns on.
        room.h5PPTAuth = true;
        settings.switchChangePPTEnable(1);
        assertEquals("你正在操作课件，不能允许学生翻页", ShadowToast.getTextOfLatestToast());
        assertFalse(room.hasH5PPTAuth());
        assertTrue(settings.getStudentSwitchPPTState());

        // Horizontal mirroring goes on and off again while vertical mirroring stays on, so only
        // the vertical set holds the teacher "t".
        settings.switchAllHorizonMirrorMode(true);
        settings.switchAllVerticalMirrorMode(true);
        settings.switchAllHorizonMirrorMode(false);
        assertTrue(settings.getVerticalMirrorModeSet().contains("t") && settings.getHorizontalMirrorModeSet().isEmpty());
        settings.setEnableBeauty(true);
        settings.setBeautyLevel(0.5f);
        settings.setWhitenessLevel(0.3f);
        settings.changeMusicMode(true);
        settings.setCaptureVideoDefinition(LPConstants.LPResolutionType.HIGH);
        assertTrue(settings.lastEnableBeauty() && settings.isMusicModeOn() && settings.isTeacherOrAssistant());
        assertEquals(0.3f, settings.getWhitenessLevel(), 0);
        assertEquals(LPConstants.LPResolutionType.HIGH, settings.getVideoDefinition());
        // These two calls reach the router's live data instead of the room.
        settings.setRemarksEnable(true);
        settings.showBleDialog();
        assertTrue(router.getRemarkEnable().getValue());
        assertEquals(a00.ShowBleDialogSignal.VALUE, router.getActionShowBleDialog().getValue());

        // an assistant without forbidAndKick may not forbid the chat
        router.liveRoom = new LiveRoom(new LiveRoom.User("s", LPConstants.LPUserType.Assistant, 0));
        // A default AdminAuth, which by the assertions below grants no right to forbid.
        router.liveRoom.adminAuth = new LiveRoom.AdminAuth();
        // Refused: the forbid status stays off and a toast explains why.
        assertFalse(settings.switchForbidStatus());
        assertFalse(settings.getForbidStatus());
        assertEquals("你没有禁言的权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardSendsItemsAndCashAndHandlesEachAnswer() {
        // The reward fragment reads the student "v" and the room through this router.
        RouterViewModel router = new ViewModelProvider(activity).get(RouterViewModel.class);
        LiveRoom room = new LiveRoom(new LiveRoom.User("v", LPConstants.LPUserType.Student, 0));
        router.liveRoom = room;
        RewardViewModel rewardModel = new RewardViewModel();
        Reward reward = new Reward(rewardModel);
        activity.getSupportFragmentManager().beginTransaction().add(reward, "reward").commitNow();
        // Without a phone number the viewer counts as unbound. Setting the phone, the reward token
        // and a balance of 10 binds the viewer.
        assertTrue(reward.isNotBindPhone());
        router.setRewardPhone("13800000000");
        router.setRewardToken("rt");
        rewardModel.getCoinBalance().setValue(new Pair<>(true, 10f));
        assertFalse(reward.isNotBindPhone());

        // The flower is added to the service's reward config, so a reward with these exact values
        // matches that config.
        LPLiveRewardConfigModel flower = new LPLiveRewardConfigModel();
        flower.name = "花";
        flower.imgUrl = "https://example.com/flower.png";
        flower.price = 9.99f;
        room.getLiveShowVM().serviceRewardConfig.add(flower);
        // The room isn't paid yet, so the reward fails with a toast and the panel is told to
        // dismiss.
        reward.startReward(flower);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("打赏失败：未支付", ShadowToast.getTextOfLatestToast());
        assertTrue(rewardModel.getNotifyDismiss().getValue());

        // Once paid, an item reward and a cash reward both go through, each with its own order.
        room.getLiveShowVM().setPaid(true);
        reward.startReward(flower);
        LPLiveRewardConfigModel cash = new LPLiveRewardConfigModel();
        cash.price = 5f;
        reward.startReward(cash);
        // Two orders were placed, so the last order code is the second one.
        assertEquals("order-2", router.getLastOrderCode());
        LPRewardModel item = room.getLiveShowVM().paidRewards.get(0);
        assertEquals(2, item.type);
        // Amounts go out in hundredths: 9.99 becomes 999 here, and 5 becomes 500 below.
        assertEquals(999, item.money);
        assertEquals("rt", item.token);
        LPRewardModel money = room.getLiveShowVM().paidRewards.get(1);
        assertEquals("现金", money.rewardName);
        // Item rewards carry type 2, while cash, which has no name of its own, carries type 1 and
        // a fixed reward name.
        assertEquals(1, money.type);
        assertEquals(500, money.money);

        // the service changed its items: the panel closes and the config is fetched again
        LPLiveRewardConfigModel stale = new LPLiveRewardConfigModel();
        stale.name = "花";
        stale.imgUrl = flower.imgUrl;
        stale.price = 19.99f;
        // Same name and picture as the flower but a different price, so the item no longer matches
        // the service's config.
        reward.startReward(stale);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("配置更新，请重试打赏", ShadowToast.getTextOfLatestToast());
        // The room's config is replaced with the service's, and no third paid reward was sent.
        assertEquals(room.getLiveShowVM().serviceRewardConfig, room.getLiveShowVM().rewardConfig);
        assertEquals(2, room.getLiveShowVM().paidRewards.size());
    }
}
