/*
 * Shows a full-screen, non-cancelable dialog that pages through a list of picture URLs.
 * newInstance packs the arguments; onCreate reads the style from them, and onViewCreated calls
 * init(view), which reads the rest, picks the background and wires up the pager. The background is
 * a cached drawable if one is already set, transparent if no whiteboard URL was given, and
 * otherwise a bitmap loaded by Glide. PicturePagerAdapter inflates one page per URL and loads a
 * screen-scaled image into it. When the page indicator is shown, a page-change listener keeps it
 * up to date, and onDestroy removes that listener.
 */
package com.baijiayun.livebase.widgets.dialog.preview

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.baijiayun.bjyutils.screen.DisplayUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.baijiayun.livebase.R
import com.baijiayun.livebase.base.BaseDialogFragment
import com.baijiayun.livebase.utils.AliCloudImageUtil
import com.baijiayun.livebase.widgets.view.FullWidthImageView
import java.lang.ref.WeakReference

/**
 * 作用:查看图片dialog
 */
class PictureWatcherFragment : BaseDialogFragment() {
    /**
     * Assigned in init(view) once the layout exists, so it stays null until onViewCreated has run.
     */
    var viewPager: PreviewViewpager? = null

    /**
     * Filled from the URLS argument in init(view); the adapter pages over it and the indicator
     * uses its size as the total.
     */
    private var pictureUrls: ArrayList<String> = arrayListOf()
    private var position = 0

    private var isShowPage = false
    private var whiteboardUrl: String? = ""
    /**
     * Caches the whiteboard bitmap as a drawable; when it is already set, init(view) applies it
     * directly and starts no Glide load.
     */
    var defaultBackground: Drawable? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_picture_watcher
    }

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
        hideTitleBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt falls back to DialogTheme when the key is absent, and the Elvis operator covers a
        // fragment created without arguments.
        setStyle(STYLE_NO_TITLE, arguments?.getInt(STYLE_RES, R.style.DialogTheme) ?: R.style.DialogTheme)
        // Back presses and outside touches do not close the dialog, so only the close icon or a
        // tap on a picture dismisses it.
        isCancelable = false
    }

    override fun onDestroy() {
        viewPager?.clearOnPageChangeListeners()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT
        // Dims the content behind the full-screen window strongly so the picture stands out.
        windowParams.dimAmount = .85f
        windowParams.windowAnimations = R.style.BJYViewBigPicAnim
    }

    /**
     * On success the drawable is cached even if the view has been collected, so a later init(view)
     * can reuse it; on failure a toast is shown only when Glide supplies no error drawable.
     */
    private fun updateWhiteboardBg(viewReference: WeakReference<View>){
        Glide.with(this).asBitmap().load(whiteboardUrl).into(object : SimpleTarget<Bitmap>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                if (errorDrawable == null) {
                    showToast(whiteboardUrl)
                }
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                defaultBackground = BitmapDrawable(requireContext().resources, resource)
                viewReference.get()?.background = defaultBackground
            }
        })
    }

    /**
     * Separate from the init(savedInstanceState, arguments) override, which only hides the title
     * bar; this overload needs the inflated view.
     */
    fun init(view: View) {
        arguments?.let {
            val urls = it.getStringArrayList(URLS)
            if (urls != null) {
                pictureUrls.addAll(urls)
            }
            position = it.getInt(POSITION)
            isShowPage = it.getBoolean(IS_SHOW_PAGE)
            whiteboardUrl = it.getString(WHITEBOARD_URL, "")
        }

        when {
            defaultBackground != null -> view.background = defaultBackground
            else -> {
                // Covers both a null URL and the empty default from getString.
                if (whiteboardUrl.isNullOrEmpty()) {
                    contentBackgroundColor(ContextCompat.getColor(requireContext(), R.color.base_transparent))
                } else {
                    // The view is held weakly so the pending Glide callback does not keep it
                    // alive. If the view is gone, the bitmap is still cached in defaultBackground.
                    // The load is bound to this fragment, so it ends when the dialog is destroyed.
                    updateWhiteboardBg(WeakReference(view))
                }
            }
        }

        val tvPage: TextView = view.findViewById(R.id.tv_page)
        val ivClose: ImageView = view.findViewById(R.id.iv_close)
        viewPager = view.findViewById(R.id.picture_view_page)
        viewPager?.adapter = PicturePagerAdapter(pictureUrls)
        if (isShowPage) {
            ivClose.visibility = View.VISIBLE
            ivClose.setOnClickListener { dismissAllowingStateLoss() }
            tvPage.visibility = View.VISIBLE
            // The position is zero-based, so with position 2 and 5 URLs this reads "3/5".
            tvPage.text = (position + 1).toString() + "/" + pictureUrls.size
            // keeps the page indicator in sync with the selected picture
            val onPageChangeListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    tvPage.text = (position + 1).toString() + "/" + pictureUrls.size
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            }
            viewPager?.addOnPageChangeListener(onPageChangeListener)
        } else {
            tvPage.visibility = View.GONE
            ivClose.visibility = View.GONE
        }
        // Set after the adapter is attached, so the pager opens on the requested picture.
        viewPager?.currentItem = position
    }

    inner class PicturePagerAdapter(private val urls: List<String>) : PagerAdapter() {
        override fun getCount(): Int {
            return urls.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val context = requireContext()
            val view = LayoutInflater.from(context).inflate(R.layout.item_picture_watcher, container, false)
            val viewHolder = ViewHolder(view)
            // The URL is passed through AliCloudImageUtil with the screen width and height, so a
            // screen-sized version is requested instead of the full original.
            Glide.with(context).load(AliCloudImageUtil.getScaledUrl(urls[position], "m_mfit", DisplayUtils.getScreenWidthPixels(context), DisplayUtils.getScreenHeightPixels(context))).into(viewHolder.photoView)
            viewHolder.photoView.setOnClickListener {
                // Dismisses only while the fragment is attached to a manager.
                if (fragmentManager != null) {
                    dismissAllowingStateLoss()
                }
            }
            container.addView(viewHolder.rootView)
            // The ViewHolder is the page key; isViewFromObject matches it back to its view through
            // rootView.
            return viewHolder
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val viewHolder = `object` as ViewHolder
            // Cancels or releases the Glide request so a page the pager discards no longer holds
            // its image.
            Glide.with(requireContext()).clear(viewHolder.photoView)
            container.removeView(viewHolder.rootView)
        }


        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == (`object` as ViewHolder).rootView
        }

    }

    /**
     * Looks up the image view once per page so destroyItem can clear it without searching the
     * layout again.
     */
    class ViewHolder(val rootView: View) {
        val photoView: FullWidthImageView = rootView.findViewById(R.id.item_photo_view)

    }

    companion object {
        private const val URLS = "urls"
        private const val POSITION = "position"
        private const val IS_SHOW_PAGE = "is_show_page"
        private const val WHITEBOARD_URL = "whiteboard_url"
        private const val STYLE_RES = "style_res"

        /**
         * 创建实例
         * @param pictureUrls 图片地址列表
         * @param position 初始图片下标
         * @param isShowPage 是否显示页码
         * @param whiteboardUrl 白板背景url
         * @return dialog
         */
        fun newInstance(pictureUrls: List<String>, position: Int, isShowPage: Boolean, whiteboardUrl: String? = null, @StyleRes styleRes: Int = R.style.DialogTheme): PictureWatcherFragment {
            val bundle = Bundle()
            val pictureWatcherFragment = PictureWatcherFragment()
            // The list is copied into an ArrayList because the Bundle stores only ArrayLists of
            // strings.
            bundle.putStringArrayList(URLS, ArrayList(pictureUrls))
            bundle.putInt(POSITION, position)
            bundle.putBoolean(IS_SHOW_PAGE, isShowPage)
            // A null whiteboard URL is stored as null; init(view) then treats it like an empty one
            // and keeps the background transparent.
            bundle.putString(WHITEBOARD_URL, whiteboardUrl)
            bundle.putInt(STYLE_RES, styleRes)
            pictureWatcherFragment.arguments = bundle
            return pictureWatcherFragment
        }
    }
}
