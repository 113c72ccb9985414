/*
 * Base class for settings screen fragments. onCreateView inflates the subclass layout, or uses
 * getContentView when the layout id is 0, then wraps the view in a QueryPlus and calls init. Most
 * other methods read or change live room state through routerViewModel, so setRouterViewModel has
 * to run before any of them. It also supplies a per-key click throttle and toast helpers.
 * onDestroy stops the throttle timer, clears the throttle state, runs the subclass dispose and
 * releases the query helper.
 */
package com.baijiayun.liveuibase.widgets.setting;

import a00.ShowBleDialogSignal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.baijiayun.bjyutils.query.QueryPlus;
import com.baijiayun.bjyutils.reactivex.RxUtils;
import com.baijiayun.bjyutils.screen.DisplayUtils;
import com.baijiayun.bjyutils.toast.ToastCompat;
import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPLoginModel;
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.ToastUtil;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;

public abstract class BaseSettingFragment extends Fragment {
    public View view;
    public QueryPlus $;
    public RouterViewModel routerViewModel;
    /**
     * Maps each throttle key to its clickable flag; true means the next click is accepted.
     */
    private final Map<String, AtomicBoolean> clickableWithKey = new ConcurrentHashMap<>();
    public List<LPLoginModel.LPNetworkCDN> cdnList;
    public boolean isPortrait;
    /**
     * Holds the timer from the most recent accepted click; each accepted click replaces it.
     */
    private Disposable disposableOfTimer;

    public void init(Bundle savedInstanceState) {
        // init runs from onCreateView, so isPortrait reflects the orientation when the view was
        // created.
        isPortrait = DisplayUtils.isPortrait(requireContext());
    }

    public abstract int getLayoutId();

    public abstract void dispose();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Steps run in this order: timer, throttle map, subclass dispose, then $. Subclass dispose
        // can therefore still use $.
        RxUtils.dispose(disposableOfTimer);
        clickableWithKey.clear();
        dispose();
        $ = null;
    }

    public View getContentView() {
        // Only consulted when getLayoutId returns 0; with this default both view and $ wrap null.
        return null;
    }

    /**
     * Per-key click throttle: after a successful click the key is blocked for two seconds.
     */
    public boolean checkClickable(String key) {
        // A key seen for the first time starts as clickable.
        if (!clickableWithKey.containsKey(key)) {
            clickableWithKey.put(key, new AtomicBoolean(true));
        }
        AtomicBoolean clickable = clickableWithKey.get(key);
        if (clickable == null || !clickable.get()) {
            // The key itself is shown as the toast text, so callers pass the message they want
            // users to see as the key.
            showToastMessage(key);
            return false;
        } else {
            // Example: a click at 0s returns true and clears the flag. A click at 1s returns false
            // and shows a toast. The timer fires on another thread at 2s, and the AtomicBoolean
            // makes the reset visible to the next click.
            clickable.set(false);
            // the timer completes on its own after emitting once
            disposableOfTimer = Observable.timer(2, TimeUnit.SECONDS).subscribe(aLong -> clickable.set(true));
            return true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int mLayoutResID = getLayoutId();
        if (mLayoutResID != 0) {
            view = inflater.inflate(mLayoutResID, container, false);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Width and height are forced to full width and content height, whatever the layout's
            // root declares.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(layoutParams);
        } else {
            view = getContentView();
        }
        // $ is built after view is chosen, and init is called after that, so subclass init can
        // query views through $.
        $ = QueryPlus.with(view);
        init(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setRouterViewModel(RouterViewModel viewModel) {
        // Every room-backed method below goes through routerViewModel, so this must be called
        // before them.
        routerViewModel = viewModel;
        cdnList = routerViewModel.liveRoom.getPlayer().getCDNListOfMixStream();
    }

    public int getSpeakApplyStatus() {
        return 0;
    }

    public void onChangePPTForbidFailed() {
        showToastMessage(getString(R.string.bjy_base_cant_change_ppt_fail_tip));
    }

    public void switchChangePPTEnable(int studentCanMove) {
        // When the value is 1 and the current user holds H5 PPT auth, a failure tip is shown and
        // the auth is given up. Only then is the forbid request sent with true; any other value
        // sends false.
        if (routerViewModel.getLiveRoom().hasH5PPTAuth() && studentCanMove == 1) {
            onChangePPTForbidFailed();
            routerViewModel.getLiveRoom().requestH5PPTAuth(false);
        }
        routerViewModel.getLiveRoom().requestForbidStudentSwitchPPT(studentCanMove == 1);
    }

    public void setRemarksEnable(boolean show) {
        routerViewModel.getRemarkEnable().setValue(show);
    }

    public boolean isStudentSpeakApply() {
        // True only when the router's speak apply status equals 2.
        return routerViewModel.getSpeakApplyStatusValue() == 2;
    }

    public void switchForbidAllAudio(boolean isDisable) {
        routerViewModel.getLiveRoom().requestForbidAllAudio(isDisable);
    }

    public void switchForbidRaiseHand() {
        // Toggles: reads the current raise-hand forbid status and requests the opposite.
        routerViewModel.getLiveRoom().requestForbidRaiseHand(!routerViewModel.getLiveRoom().getForbidRaiseHandStatus());
    }

    public void showSwitchForbid() {
        showToastMessage(getString(R.string.bjy_base_room_forbid_and_kick_permission_forbid));
    }

    public void showBleDialog() {
        routerViewModel.getActionShowBleDialog().setValue(ShowBleDialogSignal.VALUE);
    }

    public boolean getForbidStatus() {
        return routerViewModel.getLiveRoom().getChatVM().isChatForbidden();
    }

    public boolean getForbidAllAudioStatus() {
        return routerViewModel.getLiveRoom().getForbidAllAudioStatus();
    }

    public boolean getForbidRaiseHandStatus() {
        return routerViewModel.getLiveRoom().getForbidRaiseHandStatus();
    }

    public boolean getStudentSwitchPPTState() {
        return routerViewModel.getLiveRoom().getStudentSwitchPPTState();
    }

    public boolean switchForbidStatus() {
        // Toggles chat forbid. Returns true once the request is sent, not when the room confirms
        // it; a refused permission shows a toast and returns false.
        if (canSwitchForbid()) {
            routerViewModel.getLiveRoom().getChatVM().requestForbidAllChat(!routerViewModel.getLiveRoom().getChatVM().isChatForbidden());
            return true;
        } else {
            showSwitchForbid();
            return false;
        }
    }

    private boolean canSwitchForbid() {
        LiveRoom liveRoom = routerViewModel.getLiveRoom();
        // Non-assistants are always allowed. An assistant is allowed when there is no admin auth
        // object, or when that object's forbidAndKick flag is true.
        return liveRoom.getCurrentUser().getType() != LPConstants.LPUserType.Assistant ||
                (liveRoom.getAdminAuth() == null || liveRoom.getAdminAuth().forbidAndKick);
    }

    public boolean lastEnableBeauty() {
        return routerViewModel.getLiveRoom().getPartnerConfig().enableBeauty;
    }

    public void setEnableBeauty(boolean enableBeauty) {
        // Writes straight into the shared partner config, which is the field lastEnableBeauty
        // reads back.
        routerViewModel.getLiveRoom().getPartnerConfig().enableBeauty = enableBeauty;
    }


    public void switchAllVerticalMirrorMode(boolean isVertical) {
        // Sets the vertical mirror for everyone. It keeps the horizontal value as true if the
        // current user's number is in the horizontal mirror set, and false otherwise.
        routerViewModel.getLiveRoom().getSpeakQueueVM().requestMirrorModeAllSwitch(routerViewModel.getLiveRoom().getSpeakQueueVM().getHorizontalMirrorModeSet().contains(routerViewModel.getLiveRoom().getCurrentUser().getNumber()), isVertical);
    }

    public void switchAllHorizonMirrorMode(boolean isHorizon) {
        // Sets the horizontal mirror for everyone. It keeps the vertical value from whether the
        // current user's number is in the vertical mirror set.
        routerViewModel.getLiveRoom().getSpeakQueueVM().requestMirrorModeAllSwitch(isHorizon, routerViewModel.getLiveRoom().getSpeakQueueVM().getVerticalMirrorModeSet().contains(routerViewModel.getLiveRoom().getCurrentUser().getNumber()));
    }

    public Set<String> getVerticalMirrorModeSet() {
        return routerViewModel.getLiveRoom().getSpeakQueueVM().getVerticalMirrorModeSet();
    }

    public Set<String> getHorizontalMirrorModeSet() {
        return routerViewModel.getLiveRoom().getSpeakQueueVM().getHorizontalMirrorModeSet();
    }

    public int getWebrtcType() {
        return routerViewModel.getLiveRoom().getRoomInfo().webRTCType;
    }

    public LPError setCaptureVideoDefinition(LPConstants.LPResolutionType videoDefinition) {
        return routerViewModel.getLiveRoom().getRecorder().setCaptureVideoDefinition(videoDefinition);
    }

    public LPConstants.LPResolutionType getVideoDefinition() {
        return routerViewModel.getLiveRoom().getRecorder().getVideoDefinition();
    }

    public float getBeautyLevel() {
        return routerViewModel.getLiveRoom().getRecorder().getBeautyLevel();
    }

    public void setBeautyLevel(float value) {
        routerViewModel.getLiveRoom().getRecorder().setBeautyLevel(value);
    }

    public float getWhitenessLevel() {
        return routerViewModel.getLiveRoom().getRecorder().getWhitenessLevel();
    }

    public void setWhitenessLevel(float whiteValue) {
        routerViewModel.getLiveRoom().getRecorder().setWhitenessLevel(whiteValue);
    }

    public void changeMusicMode(boolean enable) {
        routerViewModel.getLiveRoom().getRecorder().changeMusicModeOn(enable);
    }

    public boolean isMusicModeOn() {
        return routerViewModel.getLiveRoom().getRecorder().isMusicModeOn();
    }

    public boolean isAudioAttached() {
        return routerViewModel.getLiveRoom().getRecorder().isAudioAttached();
    }

    public boolean isVideoAttached() {
        return routerViewModel.getLiveRoom().getRecorder().isVideoAttached();
    }

    public boolean isReplaceCamera() {
        return routerViewModel.getLiveRoom().getSpeakQueueVM().isReplacedUser();
    }

    public boolean isGroup() {
        // A group number of 0 counts as not being in a group.
        return routerViewModel.getLiveRoom().getCurrentUser().getGroup() != 0;
    }

    public boolean isTeacherOrAssistant() {
        // True for a teacher or assistant at room level or at group level.
        return routerViewModel.getLiveRoom().isTeacherOrAssistant() || routerViewModel.getLiveRoom().isGroupTeacherOrAssistant();
    }

    public void showToast(String str) {
        // Skips the toast when the hosting activity is gone, so a late call does not use a dead
        // context.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        ToastCompat.showToastCenter(getContext(), str, Toast.LENGTH_SHORT);
    }

    public void showToastMessage(String message) {
        // Uses the content view's context; before onCreateView, or with a null view, nothing is
        // shown.
        if (view != null && view.getContext() != null) {
            new ToastUtil(view.getContext())
                    .setText(message)
                    .show();
        }
    }


    public boolean isClassStart() {
        return routerViewModel.getLiveRoom().isClassStarted();
    }

    public LPConstants.LPRoomType getRoomType() {
        return routerViewModel.getLiveRoom().getRoomInfo().roomType;
    }

    public LPEnterRoomNative.LPPartnerConfig getPartnerConfig() {
        return routerViewModel.getLiveRoom().getPartnerConfig();
    }

    public LPConstants.TemplateType getTemplateType() {
        return routerViewModel.getLiveRoom().getTemplateType();
    }
}
