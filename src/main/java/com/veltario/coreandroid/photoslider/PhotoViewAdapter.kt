/*
 * Builds each page of a photo pager from the URL and comment lists held by PhotosPagerAdapter.
 * Every page inflates its layout, starts a Glide load of the URL at its position into a zoomable
 * PhotoView, and fills its caption. A custom target hides the loader when the load ends. On
 * failure it may show the error text and make the whole page clickable, and on success it clears
 * that state. The inflated page is added to the container and returned as the pager's key object.
 */
package com.veltario.coreandroid.photoslider

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.core.stuffs.android.view.inflate
import com.veltario.coreandroid.R
import com.veltario.glide.VeltarioGlide
import com.veltario.uikit.PhotosPagerAdapter
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.loader.LoaderView
import com.github.chrisbanes.photoview.PhotoView

/**
 * When options is null, every load uses getDefaultOptions from the superclass, and the error-text
 * branch in onLoadFailed always applies.
 */
class PhotoViewAdapter(
    private val options: RequestOptions?
) : PhotosPagerAdapter(options) {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = container.inflate(R.layout.item_photo_view_slider)
        val photoView = itemView.findViewById<PhotoView>(R.id.photoSliderImageView)
        val errorTextView = itemView.findViewById<TextView>(R.id.photoSliderErrorText)
        val loader = itemView.findViewById<LoaderView>(R.id.photoSliderLoader)
        val commentView: TextView = itemView.findViewById(com.veltario.uikit.R.id.photoSliderComment)


        // clearOnDetach makes Glide clear the request when the view leaves its window and restart
        // it on re-attach, so a page can fail and later succeed.
        val target = object : DrawableImageViewTarget(photoView) {

            override fun onLoadFailed(errorDrawable: Drawable?) {
                loader.setGone()
                // Both null options and options without an error placeholder lead here. In either
                // case nothing else would show the failure, so the text does.
                if (options?.errorPlaceholder == null) {
                    errorTextView.setVisible()
                    // Makes taps on the blank area of a failed page reach the same listener as
                    // taps on the photo.
                    itemView.setOnClickListener { onItemClickListener?.onClick(position) }
                }
                super.onLoadFailed(errorDrawable)
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                loader.setGone()
                errorTextView.setGone()
                // Removes the page-level click set by a previous failure, so only the photo view's
                // own listener remains.
                itemView.setOnClickListener(null)
                super.onResourceReady(resource, transition)
            }
        }.clearOnDetach()

        VeltarioGlide.with(photoView.context)
            .load(photoUrls[position])
            .downsample(DownsampleStrategy.AT_LEAST)
            .apply(options ?: getDefaultOptions(container.context))
            .into(target)

        photoView.setOnClickListener { onItemClickListener?.onClick(position) }

        // The comment list may be shorter than the URL list. With 3 URLs and 1 comment, pages 1
        // and 2 get an empty caption.
        commentView.text = if (position < photoComments.size)
            photoComments[position]
        else
            ""

        // The pager keeps only some pages as children, in no set order, so the sliders find the
        // current page by this tag rather than by child index.
        itemView.tag = position
        // PagerAdapter requires instantiateItem to add the page itself, and the returned view
        // becomes the key for that position.
        container.addView(itemView)
        return itemView
    }
}
