/*
 * Shows a story preview image with a viewed-count tag, inflated from a layout into this frame.
 * make builds an instance sized from dimension resources, then runs an optional decorator on it.
 * setImage loads a URL through Glide into one kept target, replacing any earlier one.
 */
package com.veltario.uikit.objectstories

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DimenRes
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.glide.VeltarioGlide
import com.veltario.uikit.R
import com.veltario.uikit.tag.TagView

class ObjectStoriesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val objectStoriesPreviewImage: ImageView
    private val objectStoriesViewedCounter: TagView
    /**
     * Target of the latest setImage call, kept so the next call can clear it first.
     */
    private var imageTarget: CustomTarget<Bitmap>? = null

    companion object {
        fun make(
            context: Context,
            @DimenRes width: Int,
            @DimenRes height: Int,
            decorator: ObjectStoriesView.() -> Unit = { }
        ): ObjectStoriesView =
            ObjectStoriesView(context).apply {
                layoutParams = LayoutParams(
                    context.resources.getDimensionPixelSize(width),
                    context.resources.getDimensionPixelSize(height)
                )

                // Runs after the layout params are set, so the decorator can still change them.
                decorator()
            }
    }

    init {
        // Must run before the findViewById lookups below, since both views come from this layout.
        inflate(context, R.layout.view_object_stories, this)

        objectStoriesPreviewImage = findViewById(R.id.objectStoriesPreviewImage)
        objectStoriesViewedCounter = findViewById(R.id.objectStoriesViewedCounter)
    }

    fun setImage(imageUrl: String) {
        val loader =
            object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                    objectStoriesPreviewImage.setImageDrawable(placeholder)
                }
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    objectStoriesPreviewImage.setImageBitmap(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    objectStoriesPreviewImage.setImageDrawable(errorDrawable)
                }
            }

        // A colour drawable built from the iconNormal colour; Glide passes it to onLoadFailed when
        // loading fails.
        val errorDrawable =
            DrawableDesc.ColorResource(ColorDesc.iconNormal).create(context)

        // Clearing the previous target cancels its request, so an older, slower load cannot
        // overwrite the new image.
        VeltarioGlide.with(context).clear(imageTarget)
        imageTarget = loader
        VeltarioGlide.with(context)
            .asBitmap()
            .load(imageUrl)
            .apply(RequestOptions().error(errorDrawable).transform(CenterCrop()))
            .into(loader)
    }

    /**
     * Sets the bitmap directly; a setImage load still pending is not cleared and may later replace
     * it.
     */
    fun setImageBitmap(bmp: Bitmap?) {
        objectStoriesPreviewImage.setImageBitmap(bmp)
    }

    fun setViewedCounter(count: String) {
        objectStoriesViewedCounter.decorateText { setText(count) }
    }

}
