/*
 * Holds the reward panels' shared LiveData and serves as an AutoDispose scope provider.
 */
package com.baijiayun.liveshow.ui.toolbox.reward

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.uber.autodispose.ScopeProvider
import io.reactivex.CompletableSource
import io.reactivex.subjects.CompletableSubject

/**
 * What the reward panels share: the viewer's coins (first: whether the account can pay, second:
 * the balance) and the signal that closes the panel. Requests bound to it end when it is cleared.
 */
class RewardViewModel : ViewModel(), ScopeProvider {
    val coinBalance = MutableLiveData<Pair<Boolean, Float>>()
    val notifyDismiss = MutableLiveData<Boolean>()
    private val scope = CompletableSubject.create()

    override fun requestScope(): CompletableSource = scope

    override fun onCleared() {
        // Completing the subject is the end event AutoDispose waits on; a completed subject cannot
        // restart, so the scope ends for good.
        scope.onComplete()
    }
}
