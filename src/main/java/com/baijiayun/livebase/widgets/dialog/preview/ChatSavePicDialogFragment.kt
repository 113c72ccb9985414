package com.baijiayun.livebase.widgets.dialog.preview

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.bjyutils.screen.DisplayUtils
import com.baijiayun.livebase.R
import com.baijiayun.livebase.base.BaseDialogFragment
import com.baijiayun.livebase.utils.LiveBaseUtils
import io.reactivex.disposables.Disposable
import kotlin.math.min

class ChatSavePicDialogFragment() : BaseDialogFragment() {
    private var savePictureDisposable: Disposable? = null
    // kept in the arguments, so the dialog the framework recreates still has it
    private val pictureUrl get() = requireArguments().getString("picture_url", "")

    constructor(pictureUrl: String) : this() {
        arguments = Bundle().apply { putString("picture_url", pictureUrl) }
    }

    override fun getContentBackgroundColor() = ContextCompat.getColor(contextReference, R.color.base_transparent)

    override fun getLayoutId(): Int {
        return R.layout.bjy_dialog_chat_save_pic
    }

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
        hideTitleBar()

        `$`.id(R.id.dialog_save_pic)
                .clicked {
                    savePictureDisposable = LiveBaseUtils.savePictureToGallery(activity, pictureUrl)
                            .subscribe {
                                RxUtils.dispose(savePictureDisposable)
                                dismissAllowingStateLoss()
                            }

                }
        `$`.id(R.id.dialog_save_pic_cancel).clicked { dismissAllowingStateLoss() }
    }

    override fun onDestroy() {
        RxUtils.dispose(savePictureDisposable)
        super.onDestroy()
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = min(DisplayUtils.getScreenWidthPixels(contextReference), DisplayUtils.getScreenHeightPixels(contextReference))
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams.gravity = Gravity.BOTTOM or Gravity.CENTER
        windowParams.x = 0
        windowParams.y = 0
        windowParams.windowAnimations = R.style.BJYLiveBaseSendMsgDialogAnim
    }
}
