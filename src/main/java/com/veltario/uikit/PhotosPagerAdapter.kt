/*
 * Pages through a list of photo URLs in a ViewPager, loading each image with Glide into a freshly
 * inflated slide that has a loader and a comment line. Replacing the URL or comment list refreshes
 * every page, because getItemPosition reports each item as gone. Each slide shows its loader until
 * the load succeeds or fails. Clicks report the page position, at most one per two seconds per
 * slide.
 */
package com.veltario.uikit

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.core.stuffs.android.view.inflate
import com.veltario.glide.VeltarioGlide
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.loader.LoaderView

open class PhotosPagerAdapter constructor(
    private val options: RequestOptions?,
    private val backgroundPlaceHolder: Int? = null,
    private var usePhotoOptions: Boolean = true
) : androidx.viewpager.widget.PagerAdapter() {

    private var onItemLongClickListener: View.OnLongClickListener? = null
    protected var photoUrls: List<String> = emptyList()
        private set

    /**
     * Matched to URLs by index and may be shorter than photoUrls; slides past its end get an empty
     * comment.
     */
    protected var photoComments: List<String> = emptyList()
        private set


    var onItemClickListener: OnItemClickListener? = null

    fun submitPhotosList(photosUrls: List<String>) {
        this.photoUrls = photosUrls
        notifyDataSetChanged()
    }

    fun submitCommentsList(comments: List<String>) {
        this.photoComments = comments
        notifyDataSetChanged()
    }

    override fun getCount() = photoUrls.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = container.inflate(R.layout.item_photo_slider)
        onItemLongClickListener?.let { view.setOnLongClickListener(it) }

        val imageView = view.findViewById<ImageView>(R.id.photoSliderImageView)
        val commentView = view.findViewById<TextView>(R.id.photoSliderComment)
        val loader = view.findViewById<LoaderView>(R.id.photoSliderLoader)

        backgroundPlaceHolder?.let { view.setBackgroundResource(it) }

        val target = object : DrawableImageViewTarget(imageView) {
            override fun onLoadStarted(placeholder: Drawable?) {
                loader.setVisible()
                super.onLoadStarted(placeholder)
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                loader.setGone()
                // this.view is the ImageView, so the placeholder background set on the slide root
                // stays.
                this.view.background = null
                super.onResourceReady(resource, transition)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                loader.setGone()
                super.onLoadFailed(errorDrawable)
            }
        }.clearOnDetach()

        // Options are skipped only when usePhotoOptions is false and at least one URL is
        // non-empty; with all URLs empty, options still apply.
        if (!usePhotoOptions && photoUrls.any { it.isNotEmpty() }) {
            VeltarioGlide.with(container.context)
                .load(photoUrls[position])
                .into(target)
        } else {
            VeltarioGlide.with(container.context)
                .load(photoUrls[position])
                .apply(options ?: getDefaultOptions(container.context))
                .into(target)
        }

        view.setOnClickListener(object : View.OnClickListener {
            // Each slide's listener keeps its own time, so a click under 2000 ms after that
            // slide's last accepted click is dropped.
            private var mLastClickTime: Long = 0

            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                mLastClickTime = SystemClock.elapsedRealtime()

                // The captured position stays valid because any data change recreates every page.
                onItemClickListener?.onClick(position)
            }
        })

        commentView.text =
            if (position < photoComments.size) photoComments[position] else ""

        container.addView(view)
        return view
    }

    protected fun getDefaultOptions(context: Context): RequestOptions {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Asks Glide to decode at the display's size rather than the ImageView's measured size.
        return RequestOptions()
            .override(wm.defaultDisplay.width, wm.defaultDisplay.height)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return `object` == view
    }

    override fun getItemPosition(`object`: Any): Int {
        // Makes the ViewPager destroy and reinstantiate every page on notifyDataSetChanged.
        return POSITION_NONE
    }

    interface OnItemClickListener {
        fun onClick(position: Int)
    }
}
