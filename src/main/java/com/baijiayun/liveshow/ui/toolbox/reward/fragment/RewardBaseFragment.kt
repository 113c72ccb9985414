/*
 * Builds a reward order from a reward config and submits it through the live room's show view
 * model, while subclasses supply click handling and the balance check. startReward picks a
 * custom-item or cash reward, converts the price to hundredths, and sends the order. A
 * config-change reply prompts a retry and refreshes the config. A success stores the order code.
 * Every outcome, errors included, posts true to notifyDismiss, and the subscription is tied to
 * rewardViewModel through AutoDispose.
 */
package com.baijiayun.liveshow.ui.toolbox.reward.fragment

import android.util.Log
import com.baijiayun.livecore.models.livereward.LPLiveRewardConfigModel
import com.baijiayun.livecore.models.livereward.LPRewardModel
import com.baijiayun.liveshow.ui.toolbox.reward.RewardViewModel
import com.baijiayun.liveuibase.base.BasePadFragment
import com.uber.autodispose.AutoDispose
import kotlin.math.roundToInt

abstract class RewardBaseFragment(val rewardViewModel: RewardViewModel): BasePadFragment() {

    fun isNotBindPhone():Boolean{
        // Treated as unbound when the phone or token is empty, or when coinBalance's first flag is
        // anything but true, which includes a null value.
        return routerViewModel.rewardPhone.isEmpty() || routerViewModel.rewardToken.isEmpty() ||
                rewardViewModel.coinBalance.value?.first != true
    }

    abstract fun clickToStartReward(price: Float?)
    abstract fun isNotEnoughBalance(price: Float): Boolean

    fun startReward(lpLiveRewardConfigModel: LPLiveRewardConfigModel) {
        val rewardModel = LPRewardModel()

        // A custom item needs both name and imgUrl to be non-null; if either is missing, the order
        // falls back to a cash reward.
        if (lpLiveRewardConfigModel.name != null && lpLiveRewardConfigModel.imgUrl != null) {
            // 自定义道具
            rewardModel.rewardName = lpLiveRewardConfigModel.name
            // The price is scaled to hundredths and rounded, so 2.5 becomes 250.
            rewardModel.money = (lpLiveRewardConfigModel.price * 100).roundToInt()
            rewardModel.type = 2
            rewardModel.customImg = lpLiveRewardConfigModel.imgUrl
            rewardModel.specialEffects = lpLiveRewardConfigModel.specialEffects
            rewardModel.isFloat = lpLiveRewardConfigModel.isFloat
            rewardModel.token = routerViewModel.rewardToken
            rewardModel.giftUrl = lpLiveRewardConfigModel.giftUrl
        } else {
            // 现金打赏
            rewardModel.rewardName = "现金"
            rewardModel.money = (lpLiveRewardConfigModel.price * 100).roundToInt()
            rewardModel.type = 1
            rewardModel.customImg = ""
            rewardModel.specialEffects = 0
            rewardModel.isFloat = false
            rewardModel.token = routerViewModel.rewardToken
        }

        routerViewModel.liveRoom.liveShowVM
                .startReward(rewardModel)
                .filter {
                    // Returning false drops the reply, so the success branch never runs for a
                    // stale config; the config refresh lets a retry use the new prices.
                    if (it.isConfigChange) {
                        showToastMessage("配置更新，请重试打赏")
                        rewardViewModel.notifyDismiss.postValue(true)
                        routerViewModel.liveRoom.liveShowVM.triggerUpdateRewardConfig()
                        return@filter false
                    } else {
                        return@filter true
                    }
                }
                .`as`(AutoDispose.autoDisposable(rewardViewModel))
                .subscribe({
                    // The success branch keeps the returned order code on routerViewModel before
                    // dismissing.
                    routerViewModel.lastOrderCode = it.code
                    rewardViewModel.notifyDismiss.postValue(true)
                }) { error: Throwable ->
                    showToastMessage("打赏失败：" + error.message)
                    Log.d("RewardBaseFragment", "startReward: " + error.message)
                    rewardViewModel.notifyDismiss.postValue(true)
                }
    }
}
