/*
 * Shows a floating window for a two-person PK vote and switches its content between a start
 * layout, a live voting layout and a result layout. `changeState` is the entry point. It stores
 * the status model and clears the container and timer. It then checks that exactly two users are
 * present and hands off to the matching state method. That method adds one of three lazily
 * inflated layouts to the window. During voting, a one-second timer counts down in the title. The
 * two vote counts are kept in fields shared by `changePKVoteCount` and the vote buttons, and the
 * PK bar is redrawn from them. Closing by button or back key stops the timer and notifies the
 * close listener.
 */
package com.baijiayun.liveuibase.toolbox.pk

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.baijiayun.bjyutils.log.LPLogger
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.bumptech.glide.Glide
import com.baijiayun.livebase.context.LPConstants.LPPKStatus
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.livecore.models.LPPKStatusModel
import com.baijiayun.livecore.models.LPVoteUserModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseWindow
import com.baijiayun.liveuibase.databinding.BjyBaseLayoutPkBinding
import com.baijiayun.liveuibase.databinding.BjyBaseLayoutPkResultBinding
import com.baijiayun.liveuibase.databinding.BjyBaseLayoutPkResultDrawBinding
import com.baijiayun.liveuibase.databinding.BjyBaseWindowPkBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class PKWindow(context: Context?) : BaseWindow(context) {
    /**
     * Invoked when the user closes the window; the window does not remove itself.
     */
    private var closeListener: (() -> Unit)? = null
    private lateinit var rootBinding: BjyBaseWindowPkBinding

    /**
     * Each layout is inflated once and reused on every state change, so it must be detached from
     * the container before it is added again; `resetPKLayoutStatus` does this.
     */
    private val pkLayout by lazy { View.inflate(context, R.layout.bjy_base_layout_pk, null) }
    private val pkLayoutBinding by lazy { BjyBaseLayoutPkBinding.bind(pkLayout) }

    private val pkResultLayout by lazy { View.inflate(context, R.layout.bjy_base_layout_pk_result, null) }
    private val pkResultLayoutBinding by lazy { BjyBaseLayoutPkResultBinding.bind(pkResultLayout) }

    private val pkResultDrawLayout by lazy { View.inflate(context, R.layout.bjy_base_layout_pk_result_draw, null) }
    private val pkResultDrawLayoutBinding by lazy { BjyBaseLayoutPkResultDrawBinding.bind(pkResultDrawLayout) }

    /**
     * Last model passed to `changeState`, stored even when its user list is rejected;
     * `changePKVoteCount` reads its status.
     */
    private var pkStatusModel: LPPKStatusModel? = null
    private var disposableOfTimer: Disposable? = null

    /**
     * Current counts for the PK bar, overwritten by each vote status and by `changePKVoteCount`,
     * and adjusted locally by the vote buttons.
     */
    private var leftVoteCount: Int = 0
    private var rightVoteCount: Int = 0

    private fun onPkEndStatus(pkStatusModel: LPPKStatusModel) {
        rootBinding.windowTitleTv.text = getString(R.string.bjy_base_pk_vote_result)
        // Index 0 is the left side and index 1 the right; `changeState` has already checked the
        // list has two entries.
        val leftUser = pkStatusModel.userList[0]
        val rightUser = pkStatusModel.userList[1]
        val leftVoteCount = leftUser.voteCount
        val rightVoteCount = rightUser.voteCount
        // Equal counts show the draw layout with both users; otherwise the winner layout shows a
        // single user.
        if (leftVoteCount == rightVoteCount) {
            rootBinding.windowContainer.addView(
                pkResultDrawLayout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(R.dimen.bjy_base_pk_end_inner_height)
            )
            Glide.with(context).load(leftUser.avatar).into(pkResultDrawLayoutBinding.leftAvatarIv)

            Glide.with(context).load(rightUser.avatar).into(pkResultDrawLayoutBinding.rightAvatarIv)

            pkResultDrawLayoutBinding.leftUsernameTv.text = leftUser.name
            pkResultDrawLayoutBinding.rightUsernameTv.text = rightUser.name
        } else {
            rootBinding.windowContainer.addView(
                pkResultLayout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(R.dimen.bjy_base_pk_end_inner_height)
            )
            // Ties were handled above, so the left user wins only with strictly more votes.
            val winUser: LPVoteUserModel = if (leftVoteCount < rightVoteCount) rightUser else leftUser

            Glide.with(context).load(winUser.avatar).into(pkResultLayoutBinding.avatarIv)

            pkResultLayoutBinding.usernameTv.text = winUser.name
            pkResultLayoutBinding.voteCountTv.text =
                getString(R.string.bjy_base_pk_vote_count, winUser.voteCount)
            // The background marks the winning side, e.g. left 3 and right 5 selects the right
            // background.
            pkResultLayoutBinding.root.setBackgroundResource(
                if (leftUser.voteCount < rightUser.voteCount)
                    R.drawable.bjy_base_bg_pk_result_right else
                    R.drawable.bjy_base_bg_pk_result_left
            )
        }
    }

    private fun onPkStartStatus(pkStatusModel: LPPKStatusModel) {
        rootBinding.windowTitleTv.text = getString(R.string.bjy_base_pk)
        rootBinding.windowContainer.addView(pkLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        pkLayoutBinding.run {
            // The start phase hides the vote buttons and bar; `resetPKLayoutStatus` makes them
            // visible again on the next state.
            leftVoteTv.visibility = View.GONE
            rightVoteTv.visibility = View.GONE
            pkView.visibility = View.GONE
            leftUsernameTv.text = pkStatusModel.userList[0].name
            rightUsernameTv.text = pkStatusModel.userList[1].name

            Glide.with(context).load(pkStatusModel.userList[0].avatar).into(leftAvatarIv)

            Glide.with(context).load(pkStatusModel.userList[1].avatar).into(rightAvatarIv)
        }
    }

    private fun onPkVoteStatus(pkStatusModel: LPPKStatusModel) {
        // remaining seconds, never below zero nor more than the full vote duration
        var remainDuration =
            pkStatusModel.duration - (System.currentTimeMillis() / 1000 - pkStatusModel.beginTime)
        // Example: duration 60, beginTime 1000, now 1020 gives 60 - 20 = 40. If the local clock is
        // behind beginTime, say 990, it gives 70, which is capped to 60.
        if (remainDuration > pkStatusModel.duration) {
            remainDuration = pkStatusModel.duration.toLong()
        }
        remainDuration = remainDuration.coerceAtLeast(0)
        // The timer's first tick comes after one second, so the title set just below shows the
        // full value until then.
        startTimer(remainDuration)
        rootBinding.windowTitleTv.text =
            getString(R.string.bjy_base_pk_vote_countdown, remainDuration)
        rootBinding.windowContainer.addView(pkLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        pkLayoutBinding.run {
            leftVoteTv.visibility = View.VISIBLE
            rightVoteTv.visibility = View.VISIBLE
            pkView.visibility = View.VISIBLE
            val leftVoteUserModel = pkStatusModel.userList[0]
            val rightVoteUserModel = pkStatusModel.userList[1]
            Glide.with(context).load(leftVoteUserModel.avatar).into(leftAvatarIv)
            Glide.with(context).load(rightVoteUserModel.avatar).into(rightAvatarIv)
            leftUsernameTv.text = leftVoteUserModel.name
            rightUsernameTv.text = rightVoteUserModel.name
            leftVoteCount = leftVoteUserModel.voteCount
            rightVoteCount = rightVoteUserModel.voteCount
            // The bar starts from the counts carried by this status model.
            pkView.setPKData(leftVoteCount, rightVoteCount)

            // the two PK participants themselves cannot vote
            val noSelect = TextUtils.equals(
                routerListener.liveRoom?.currentUser?.number,
                leftVoteUserModel.number
            )
                    || TextUtils.equals(
                routerListener.liveRoom?.currentUser?.number,
                rightVoteUserModel.number
            )
            if (noSelect) {
                leftVoteTv.isSelected = false
                leftVoteTv.isEnabled = false
                rightVoteTv.isEnabled = false
                rightVoteTv.isSelected = false
            } else {
                // Restores a vote the current user already cast. If `voteUserNumber` matches
                // neither user, both buttons keep the enabled, unselected "vote" state set by
                // `resetPKLayoutStatus`.
                if (TextUtils.equals(pkStatusModel.voteUserNumber, leftVoteUserModel.number)) {
                    leftVoteTv.isSelected = true
                    leftVoteTv.isEnabled = false
                    rightVoteTv.isEnabled = true
                    rightVoteTv.isSelected = false
                    leftVoteTv.text = getString(R.string.bjy_base_pk_voted)
                    rightVoteTv.text = getString(R.string.bjy_base_pk_vote)
                }
                if (TextUtils.equals(pkStatusModel.voteUserNumber, rightVoteUserModel.number)) {
                    rightVoteTv.isSelected = true
                    rightVoteTv.isEnabled = false
                    leftVoteTv.isEnabled = true
                    leftVoteTv.isSelected = false
                    rightVoteTv.text = getString(R.string.bjy_base_pk_voted)
                    leftVoteTv.text = getString(R.string.bjy_base_pk_vote)
                }
            }
            // Sends the vote and updates the bar locally without waiting for a count update.
            leftVoteTv.setOnClickListener {
                routerListener.liveRoom?.toolBoxVM?.requestPKVote(leftVoteUserModel.number)
                leftVoteTv.text = getString(R.string.bjy_base_pk_voted)
                rightVoteTv.text = getString(R.string.bjy_base_pk_vote)
                leftVoteTv.isSelected = true
                leftVoteTv.isEnabled = false
                // Switching sides moves one vote. For example, with left 4 and right 6 after
                // voting right, clicking left gives right 5 and left 5.
                if (rightVoteTv.isSelected) rightVoteCount--
                rightVoteTv.isEnabled = true
                rightVoteTv.isSelected = false
                // Increments the counts last stored by changePKVoteCount or by this vote status.
                pkLayoutBinding.pkView.setPKData(++leftVoteCount, rightVoteCount)
            }

            rightVoteTv.setOnClickListener {
                routerListener.liveRoom?.toolBoxVM?.requestPKVote(rightVoteUserModel.number)
                rightVoteTv.text = getString(R.string.bjy_base_pk_voted)
                leftVoteTv.text = getString(R.string.bjy_base_pk_vote)
                rightVoteTv.isSelected = true
                rightVoteTv.isEnabled = false
                if (leftVoteTv.isSelected) leftVoteCount--
                leftVoteTv.isEnabled = true
                leftVoteTv.isSelected = false
                pkLayoutBinding.pkView.setPKData(leftVoteCount, ++rightVoteCount)
            }
        }
    }

    private fun resetPKLayoutStatus() {
        // Removing all views lets the reused layouts be added again, since a view already attached
        // to a parent cannot be added to another.
        rootBinding.windowContainer.removeAllViews()
        RxUtils.dispose(disposableOfTimer)
        pkLayoutBinding.run {
            leftVoteTv.text = getString(R.string.bjy_base_pk_vote)
            rightVoteTv.text = getString(R.string.bjy_base_pk_vote)
            rightVoteTv.isSelected = false
            leftVoteTv.isSelected = false
            rightVoteTv.isEnabled = true
            leftVoteTv.isEnabled = true
            leftVoteTv.visibility = View.VISIBLE
            rightVoteTv.visibility = View.VISIBLE
            pkView.visibility = View.VISIBLE
        }
    }

    private fun startTimer(remainTime: Long) {
        // Disposes any earlier countdown first so two timers never write the title at once.
        RxUtils.dispose(disposableOfTimer)
        // The tick value counts up from 0, so the title shows `remainTime` minus the tick. With
        // `remainTime` 40, it shows 40 after one second and 0 after 41 seconds, then stops.
        disposableOfTimer = Observable.interval(1, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                rootBinding.windowTitleTv.text = getString(
                    R.string.bjy_base_pk_vote_countdown,
                    remainTime - it
                )
                // With `remainTime` 0, the first tick shows 0 and ends the timer.
                if (it == remainTime) {
                    RxUtils.dispose(disposableOfTimer)
                }
            }
    }

    fun changePKVoteCount(voteUserList: List<LPVoteUserModel>) {
        // Lists not of size two are logged and ignored, leaving the counts unchanged.
        if (voteUserList.size != 2) {
            LPLogger.e("userList count error")
            return
        }
        // The fields are updated in every state, but the bar is redrawn only while voting. A later
        // vote status replaces these values from its own model.
        leftVoteCount = voteUserList[0].voteCount
        rightVoteCount = voteUserList[1].voteCount
        if (pkStatusModel?.status == LPPKStatus.PK_VOTE) {
            pkLayoutBinding.pkView.setPKData(leftVoteCount, rightVoteCount)
        }
    }

    fun changeState(pkStatusModel: LPPKStatusModel) {
        this.pkStatusModel = pkStatusModel
        // The reset runs before validation, so an invalid model still clears the window and stops
        // the countdown.
        resetPKLayoutStatus()
        val userList = pkStatusModel.userList
        if (userList == null || userList.size != 2) {
            LPLogger.e("userList count error")
            return
        }
        // Any status other than start or vote shows the result.
        when (pkStatusModel.status) {
            LPPKStatus.PK_START -> onPkStartStatus(pkStatusModel)
            LPPKStatus.PK_VOTE -> onPkVoteStatus(pkStatusModel)
            else -> onPkEndStatus(pkStatusModel)
        }
    }

    override fun handleBackKey() {
        super.handleBackKey()
        // Stops the countdown so it does not keep updating the title after closing.
        RxUtils.dispose(disposableOfTimer)
        closeListener?.invoke()
    }

    override fun onCreateView(context: Context): View {
        setNeedShowShadow(true)
        allowTouch = true
        val view = View.inflate(context, R.layout.bjy_base_window_pk, null)
        rootBinding = BjyBaseWindowPkBinding.bind(view)
        // Behaves like the back key: stops the timer, then leaves closing to the listener.
        rootBinding.windowCloseIv.setOnClickListener {
            RxUtils.dispose(disposableOfTimer)
            closeListener?.invoke()
        }

        view.background = getCommonFocusableDrawable(
            ThemeDataUtil.getColorFromThemeConfigByAttrId(
                context,
                R.attr.base_theme_window_bg_color
            )
        )
        return view
    }

    override fun onViewCreated(context: Context?) {
        super.onViewCreated(context)
        if (isTvMode()) {
            // `INVISIBLE` hides the close icon in TV mode but keeps its space in the layout.
            rootBinding.windowCloseIv.visibility = View.INVISIBLE
        }
    }

    fun setOnCloseListener(closeListener: (() -> Unit)?) {
        this.closeListener = closeListener
    }

}
