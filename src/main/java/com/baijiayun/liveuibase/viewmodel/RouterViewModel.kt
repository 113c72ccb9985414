/*
 * State the live-class panels share through one ViewModel. Reading liveRoom before it is assigned
 * throws, because it is lateinit. The two LiveData fields give observers nothing until a value is
 * set.
 */
package com.baijiayun.liveuibase.viewmodel

import a00.ShowBleDialogSignal
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.baijiayun.livecore.context.LiveRoom

/**
 * What the parts of the live-class screen share: the room, the reward account and the signals
 * between panels.
 */
class RouterViewModel : ViewModel() {
    lateinit var liveRoom: LiveRoom
    var rewardPhone = ""
    var rewardToken = ""
    var lastOrderCode: String? = null
    // 2 while this student's request to speak waits for the teacher
    var speakApplyStatusValue = 0
    val remarkEnable = MutableLiveData<Boolean>()
    val actionShowBleDialog = MutableLiveData<ShowBleDialogSignal>()
}
