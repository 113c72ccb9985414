/*
 * A base panel fragment that gives subclasses the activity's RouterViewModel and a toast helper.
 */
package com.baijiayun.liveuibase.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.liveuibase.utils.ToastUtil
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

/**
 * A panel of the live-class screen, sharing the screen's RouterViewModel.
 */
open class BasePadFragment : Fragment() {
    protected val routerViewModel: RouterViewModel by lazy {
        // It is fetched on first use from the activity's store, so all panels share one instance;
        // using it before the fragment is attached throws.
        ViewModelProvider(requireActivity()).get(RouterViewModel::class.java)
    }

    fun showToastMessage(message: String) {
        context?.let { ToastUtil(it).setText(message).show() }
    }
}
