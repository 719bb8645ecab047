/*
 * Shows one story tile: a cover bitmap loaded with Glide, a caption, and a marker for stories not
 * yet viewed, all inflated into this FrameLayout. setImage cancels the request still held in
 * currentTarget before it starts a new one. A failed load falls back to a randomly chosen solid
 * colour. make builds a square instance sized from a dimension resource.
 */
package com.veltario.uikit.stories

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.glide.VeltarioGlide
import com.veltario.uikit.R
import com.veltario.uikit.extensions.setVisible
import kotlin.random.Random

class StoryView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val visitStory: View
    private val storyImage: ImageView
    private val storyText: TextView
    /**
     * Holds the target of the latest image request, so that the next setImage call can cancel it.
     */
    private var currentTarget: CustomTarget<Bitmap>? = null

    init {
        // Inflation must come before the lookups below, because the child views exist only after
        // view_story is added to this layout.
        inflate(context, R.layout.view_story, this)
        visitStory = findViewById(R.id.visitStoryView)
        storyImage = findViewById(R.id.storyImageView)
        storyText = findViewById(R.id.storyTextView)
    }

    fun setImage(imageUrl: String) {
        // Cancelling first stops a slow earlier URL from replacing the newer image when the tile
        // is reused for another story.
        VeltarioGlide.with(context).clear(currentTarget)
        val target = object : CustomTarget<Bitmap>() {
            // Glide calls this when it clears the target, such as on the next setImage. The bitmap
            // it delivered must stop being shown, so the placeholder takes its place.
            override fun onLoadCleared(placeholder: Drawable?) {
                storyImage.setImageDrawable(placeholder)
            }
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                storyImage.setImageBitmap(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                storyImage.setImageDrawable(errorDrawable)
            }
        }
        currentTarget = target
        // A new error colour is picked for every request. CenterCrop scales the bitmap to fill the
        // view and crops whatever extends past it.
        VeltarioGlide.with(context)
            .asBitmap()
            .load(imageUrl)
            .apply(
                RequestOptions()
                    .error(getRandomErrorBackground().create(context))
                    .transform(CenterCrop())
            )
            .into(target)
    }

    fun setText(text: String) {
        storyText.setText(text)
    }

    fun setViewed(isVisit: Boolean) {
        // The marker is visible only for unviewed stories: false shows it and true hides it.
        visitStory.setVisible(!isVisit)
    }

    /**
     * Chooses uniformly among 17 placeholder colours, so each has a 1 in 17 chance per call.
     */
    private fun getRandomErrorBackground(): DrawableDesc.ColorResource {
        val backgrounds = listOf(
            ColorDesc.placeholderRed1,
            ColorDesc.placeholderRed2,
            ColorDesc.placeholderRaspberry1,
            ColorDesc.placeholderRaspberry2,
            ColorDesc.placeholderIndigo1,
            ColorDesc.placeholderIndigo2,
            ColorDesc.placeholderLilac1,
            ColorDesc.placeholderLilac2,
            ColorDesc.placeholderBlue1,
            ColorDesc.placeholderBlue2,
            ColorDesc.placeholderLightBlue1,
            ColorDesc.placeholderLightBlue2,
            ColorDesc.placeholderGreen1,
            ColorDesc.placeholderGreen2,
            ColorDesc.placeholderGreen3,
            ColorDesc.placeholderYellow1,
            ColorDesc.placeholderYellow2
        )
        return DrawableDesc.ColorResource(backgrounds.random(Random.Default))
    }

    companion object {
        fun make(
            context: Context,
            @DimenRes size: Int,
        ): StoryView {
            val storyView = StoryView(context)
            // Width and height both come from one dimension, so the tile is square; for example,
            // 48dp at density 3 gives 144 by 144 pixels.
            storyView.layoutParams = FrameLayout.LayoutParams(
                context.resources.getDimensionPixelSize(size),
                context.resources.getDimensionPixelSize(size)
            )
            return storyView
        }
    }
}
