/*
 * A chat media tile that stacks an image, a centered caption, a dimming overlay, icons, a loader,
 * two corner tags and a selector inside one rounded frame, and shows only the children that the
 * current type, state and load outcome call for. Content arrives through Glide loads (image, video
 * preview, GIF) or a file extension caption, and each of these first runs clear(), which cancels
 * the previous target. Image and GIF callbacks then call updateState, which resets through
 * applyDefaultState and updateTypeState before adding the overlay, stop icon, loader or error icon
 * for the state. Type and state are stored, so later loads and setType or setState calls reapply
 * them. The companion builds instances sized from a style.
 */
package com.veltario.uikit.message.mediabox

import android.content.Context
import android.net.Uri
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.core.stuffs.resources.toResourceDrawableDesc
import com.veltario.glide.VeltarioGlide
import com.veltario.glide.GlideRequest
import com.veltario.uikit.R
import com.veltario.uikit.extensions.applyMaxLines
import com.veltario.uikit.extensions.setBackgroundColor
import com.veltario.uikit.extensions.setDrawable
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setTintColor
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.extensions.updateLayoutParams
import com.veltario.uikit.loader.LoaderStyle
import com.veltario.uikit.loader.LoaderView
import com.veltario.uikit.rounded.RoundedCornersFrameLayout
import com.veltario.uikit.tag.TagView
import com.veltario.uikit.text.ProximaTextView

class MessageMediaBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) :
    RoundedCornersFrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Stored so that load callbacks can re-derive visibility later. setType refreshes only the
     * type decorations, while setState refreshes everything.
     */
    private var type = MessageMediaBoxType.PHOTO
    private var state = MessageMediaBoxState.USUAL
    /**
     * The last Glide target. clear() cancels it before the next load, so a late result from an
     * older request can't land in this view.
     */
    private var imageTarget: CustomTarget<*>? = null

    private val image: ImageView = AppCompatImageView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /**
     * Serves as the file extension label, and is emptied but left visible on every load by
     * clear().
     */
    private val text: ProximaTextView = ProximaTextView(context).apply {
        layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        applyMaxLines(1)
        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.CENTER_HORIZONTAL
        isAllCaps = true
    }

    private val videoIcon: ImageView = AppCompatImageView(context).apply {
        val size = context.resources.getDimensionPixelSize(R.dimen.icon_size_h)
        layoutParams = LayoutParams(size, size)
        setDrawable(DrawableDesc.Resource(R.drawable.ic_play_arrow))
        background = AppCompatResources.getDrawable(context, R.drawable.bg_video_icon)
        setTintColor(ColorDesc.iconWhite)
    }

    private val stopIcon: ImageView = AppCompatImageView(context).apply {
        val size = context.resources.getDimensionPixelSize(R.dimen.icon_size_m)
        layoutParams = LayoutParams(size, size)
        setDrawable(DrawableDesc.Resource(R.drawable.ic_cancel_filled))
        setTintColor(ColorDesc.iconWhite)
    }

    /**
     * Its layout params are replaced in init with the size read from attributes, and its gravity
     * is set after that.
     */
    private val errorIcon: View = AppCompatImageView(context).apply {
        val size = context.resources.getDimensionPixelSize(R.dimen.icon_size_h)
        layoutParams = FrameLayout.LayoutParams(size, size)
        setDrawable(DrawableDesc.Resource(R.drawable.ic_error_outline))
        setTintColor(ColorDesc.iconWhite)
    }

    /**
     * Clickable and focusable, so while visible it takes touches over the whole box. Only the
     * children added after it, which are drawn above it, get touches first.
     */
    private val overlay = View(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        setBackgroundColor(ColorDesc.overlayImagebox)
        isFocusable = true
        isClickable = true
    }

    /**
     * A selector in the top-end corner. setSelectedCard sets its drawable and
     * setSelectorVisibility sets its visibility.
     */
    private val selectedView = ImageView(context).apply {
        val size = context.resources.getDimensionPixelSize(R.dimen.spacing_xxxh)
        foregroundGravity = Gravity.CENTER
        scaleType = ImageView.ScaleType.CENTER
        layoutParams = LayoutParams(size, size).apply {
            gravity = Gravity.TOP or Gravity.END
        }
    }

    private val bottomLeftTag = TagView.make(context, R.style.Tag)
    private val bottomRightTag = TagView.make(context, R.style.Tag)

    /**
     * Assigned in init because its style is read from attributes.
     */
    private val loader: View

    init {
        // The inset of both corner tags from the bottom edge and their side.
        val margin = context.resources.getDimensionPixelSize(R.dimen.spacing_l)
        var style: LoaderStyle = LoaderStyle.White32x32
        val ta =
            context.obtainStyledAttributes(attrs, R.styleable.MessageMediaBoxView, defStyleAttr, defStyleRes)
        try {
            // -1 marks the attribute as unset, and getResourceId returns it as the default, so the
            // caption keeps its own appearance then.
            ta.getResourceId(R.styleable.MessageMediaBoxView_textAppearance, -1).also {
                if (it != -1) {
                    text.applyTextAppearance(it)
                }
            }
            // Falls back to the same dimension as the field default. Replacing the params drops
            // any gravity, which is why gravity is set only later.
            ta.getDimensionPixelSize(
                R.styleable.MessageMediaBoxView_errorIconSize,
                context.resources.getDimensionPixelSize(R.dimen.icon_size_h)
            ).also {
                errorIcon.layoutParams = LayoutParams(it, it)
            }
            ta.getDimensionPixelSize(
                R.styleable.MessageMediaBoxView_stopIconSize,
                context.resources.getDimensionPixelSize(R.dimen.icon_size_m)
            ).also {
                stopIcon.layoutParams = LayoutParams(it, it)
            }
            // The attribute holds a loader style id, White32x32's id is the default, and getById
            // maps the id back to a style.
            ta.getInt(R.styleable.MessageMediaBoxView_loaderStyle, style.id).also {
                style = LoaderStyle.getById(it)
            }
        } finally {
            // Runs in finally so the TypedArray is recycled even when reading an attribute throws.
            ta.recycle()
        }
        loader = LoaderView.make(context, style)
        // Add order sets the z-order: the image is at the bottom, the overlay covers the image and
        // caption, and the selector is on top.
        addView(image)
        addView(text)
        addView(overlay)
        addView(videoIcon)
        addView(errorIcon)
        addView(loader)
        addView(stopIcon)
        addView(bottomLeftTag)
        addView(bottomRightTag)
        addView(selectedView)
        // Every child starts gone, and only later type, state, load or selector calls make one
        // visible.
        children.forEach { it.setGone() }

        text.updateLayoutParams<LayoutParams> {
            this.gravity = Gravity.CENTER
        }
        // updateLayoutParams keeps the sizes set earlier and only adds gravity and margins.
        bottomLeftTag.updateLayoutParams<LayoutParams> {
            gravity = Gravity.LEFT or Gravity.BOTTOM
            leftMargin = margin
            bottomMargin = margin
        }
        bottomRightTag.updateLayoutParams<LayoutParams> {
            gravity = Gravity.RIGHT or Gravity.BOTTOM
            rightMargin = margin
            bottomMargin = margin
        }
        text.updateLayoutParams<LayoutParams> {
            gravity = Gravity.CENTER
        }
        videoIcon.updateLayoutParams<LayoutParams> {
            gravity = Gravity.CENTER
        }
        loader.updateLayoutParams<LayoutParams> {
            gravity = Gravity.CENTER
        }
        errorIcon.updateLayoutParams<LayoutParams> {
            gravity = Gravity.CENTER
        }
        stopIcon.updateLayoutParams<LayoutParams> {
            gravity = Gravity.CENTER
        }
    }

    /**
     * Success or failure is handled by loadImageByRequest's callbacks, which reapply the stored
     * type and state.
     */
    fun loadImage(uri: Uri?) {
        loadImageByRequest(
            VeltarioGlide.with(context)
                .load(uri)
        )
    }

    /**
     * Unlike loadImage, this path ignores the stored state and on success always shows the video
     * icon.
     */
    fun loadPreviewImage(url: String?) {
        loadPreviewImageByRequest(VeltarioGlide.with(context).load(url))
    }

    fun loadGif(uri: Uri?) {
        loadGifByRequest(
            VeltarioGlide.with(context).asGif()
                .load(uri)
        )
    }

    /**
     * An empty extension becomes "file", and "pdf" stays "pdf". Because setFileExtension runs
     * clear(), any pending image load is cancelled and the image hidden.
     */
    fun setFilename(extension: String) {
        setFileExtension(extension.ifEmpty { "file" })
    }

    fun setSelectorVisibility(isVisible: Boolean) {
        selectedView.setVisible(isVisible)
    }

    fun setSelectedCard(isSelected: Boolean) {
        val drawable = if (isSelected) {
            R.drawable.ic_check_circle_filled_accent.toResourceDrawableDesc()
        } else {
            R.drawable.ic_radio_button_unchecked.toResourceDrawableDesc()
        }

        selectedView.setDrawable(drawable)
    }

    fun setSelectedListener(listener: OnClickListener) {
        selectedView.setOnClickListener(listener)
    }

    /**
     * Only the tags and video icon change, while the overlay, loader, stop and error icons stay as
     * they are.
     */
    fun setType(type: MessageMediaBoxType) {
        this.type = type
        updateTypeState()
    }

    fun setState(state: MessageMediaBoxState) {
        this.state = state
        updateState()
    }

    /**
     * Changes only the text. The tag becomes visible only for the VIDEO type.
     */
    fun setTextBottomLeftTag(text: String) {
        bottomLeftTag.decorateText {
            setText(text)
        }
    }

    private fun setFileExtension(extension: String) {
        clear()
        text.text = extension
        text.setVisible()
    }

    /**
     * Empty text hides the right tag, and any other text shows it with that text.
     */
    private fun setTextBottomRightTag(text: String) {
        if (text.isEmpty()) {
            bottomRightTag.setGone()
        } else {
            bottomRightTag.setVisible()
            bottomRightTag.decorateText {
                setText(text)
            }
        }
    }

    /**
     * The change is posted to the view's queue, so it runs after the current work. Posted show and
     * hide calls run in the order they were made, and the last one wins.
     */
    private fun showLoader() = post {
        loader.setVisible()
    }

    private fun hideLoader() = post {
        loader.setGone()
    }

    /**
     * On success it shows the image, hides the overlay and shows the play icon. On failure it
     * hides the icon and shows the overlay with the error icon. It never calls updateState.
     */
    private fun loadPreviewImageByRequest(request: GlideRequest<Drawable>) {
        clear()
        imageTarget = request.into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                image.setImageDrawable(resource)
                image.setVisible()
                overlay.setGone()
                videoIcon.setVisible()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                videoIcon.setGone()
                applyErrorState()
            }

            // Glide calls this when the target is cleared, for example by clear() before the next
            // load, so the view drops the old drawable.
            override fun onLoadCleared(placeholder: Drawable?) {
                image.setImageDrawable(placeholder)
            }
        })
    }

    /**
     * On failure updateState runs first and the error overlay is applied after it. The error
     * therefore shows even when the stored state is USUAL, since updateState would otherwise hide
     * it.
     */
    private fun loadImageByRequest(request: GlideRequest<Drawable>) {
        clear()
        imageTarget = request.into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                image.setImageDrawable(resource)
                image.setVisible()
                updateState()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                updateState()
                applyErrorState()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                image.setImageDrawable(placeholder)
            }
        })
    }

    /**
     * onLoadStarted shows the loader while the GIF decodes. updateState on success or failure
     * hides it again unless the state is LOADING.
     */
    private fun loadGifByRequest(request: GlideRequest<GifDrawable>) {
        clear()
        imageTarget = request.into(object : CustomTarget<GifDrawable>() {
            override fun onLoadStarted(placeholder: Drawable?) {
                showLoader()
            }

            override fun onResourceReady(
                resource: GifDrawable,
                transition: Transition<in GifDrawable>?
            ) {
                image.setImageDrawable(resource)
                // A GifDrawable set on the image by a custom target has to be started here, or it
                // shows only a still frame.
                resource.start()
                image.setVisible()
                updateState()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                updateState()
                applyErrorState()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                image.setImageDrawable(placeholder)
            }
        })
    }

    /**
     * Every branch starts from applyDefaultState. That also reapplies the tags and video icon of
     * the current type through updateTypeState.
     */
    private fun updateState() {
        when (state) {
            MessageMediaBoxState.USUAL -> applyDefaultState()
            MessageMediaBoxState.UPLOADED -> applyDefaultState()
            // For example, with LOADING and VIDEO the tags, play icon, overlay, stop icon and
            // loader all show together, with the overlay drawn beneath the icons.
            MessageMediaBoxState.LOADING -> {
                applyDefaultState()
                overlay.setVisible()
                stopIcon.setVisible()
                showLoader()
            }
            MessageMediaBoxState.ERROR -> {
                applyDefaultState()
                applyErrorState()
            }
        }
    }

    /**
     * hideLoader is posted, so it also cancels out a showLoader posted before it.
     */
    private fun applyDefaultState() {
        hideLoader()
        updateTypeState()
        overlay.setGone()
        errorIcon.setGone()
        stopIcon.setGone()
    }

    /**
     * Only adds the overlay and error icon and hides nothing, so callers reset first when they
     * need a clean state.
     */
    private fun applyErrorState() {
        overlay.setVisible()
        errorIcon.setVisible()
    }

    private fun updateTypeState() {
        // Type decorations are reset first so switching type leaves no tag or icon from the
        // previous type. PHOTO adds no decorations.
        applyDefaultType()
        when (type) {
            MessageMediaBoxType.PHOTO -> {}
            MessageMediaBoxType.VIDEO -> applyVideoState()
            MessageMediaBoxType.PREVIEW_VIDEO -> applyPreviewVideoState()
            MessageMediaBoxType.GIF -> applyGifState()
        }
    }

    /**
     * Hides every type decoration, so a switch from VIDEO to PHOTO leaves no tag or play icon
     * behind.
     */
    private fun applyDefaultType() {
        bottomLeftTag.setGone()
        bottomRightTag.setGone()
        videoIcon.setGone()
    }

    /**
     * Always sets the text "GIF", which replaces any text set earlier on the right tag.
     */
    private fun applyGifState() {
        bottomRightTag.setVisible()
        bottomRightTag.decorateText {
            setText("GIF")
        }
    }

    /**
     * Shows both tags with whatever text they last had. Neither tag's text is set here.
     */
    private fun applyVideoState() {
        bottomLeftTag.setVisible()
        bottomRightTag.setVisible()
        videoIcon.setVisible()
    }

    /**
     * A video preview gets only the play icon and no tags.
     */
    private fun applyPreviewVideoState() {
        videoIcon.setVisible()
    }

    /**
     * Resets the content before a new load and cancels the previous one, so a late result can't
     * replace it. The text stays visible but empty. Overlay, error and stop icons are left as they
     * were.
     */
    private fun clear() {
        VeltarioGlide.with(context).clear(imageTarget)
        text.text = null
        text.setVisible()
        image.setImageDrawable(null)
        image.setGone()
        videoIcon.setGone()
        loader.setGone()
    }

    companion object {
        /**
         * Takes the style resource and the width and height from getItemSize.
         */
        fun make(
            context: Context,
            style: MessageMediaBoxStyle,
            decorator: (MessageMediaBoxView).() -> Unit = {}
        ) = make(context, style.resId, getItemSize(context, style).first, getItemSize(context, style).second, decorator)

        fun make(
            context: Context,
            @StyleRes styleRes: Int,
            width: Int,
            height: Int,
            decorator: (MessageMediaBoxView).() -> Unit
        ): MessageMediaBoxView {
            // The style resource is passed as defStyleRes, so init reads the caption appearance,
            // icon sizes and loader style from it.
            val view = MessageMediaBoxView(context, null, 0, styleRes)
            view.layoutParams = ViewGroup.LayoutParams(width, height)
            // The decorator runs after the layout params are set, so it can read or override them.
            view.decorator()
            return view
        }

        fun getItemSize(
            context: Context,
            style: MessageMediaBoxStyle
        ): Pair<Int, Int> {
            // Every style starts from its own width and height. Only the two grid styles below
            // replace them.
            var width = style.getWidth(context)
            var height = style.getHeight(context)
            when (style) {
                is MessageMediaBoxStyle.MediaBoxCustomWidth -> {
                    // The parent width minus the gaps between columns, divided by the column
                    // count. For example, 1000 px, 3 columns and 8 px gaps give (1000 - 16) / 3 =
                    // 328. Integer division drops any remainder, and a column count of zero
                    // throws.
                    width =
                        (style.getParentWidth() - (style.getSpanCount() - 1) * style.getSpaceSize(context)) / style.getSpanCount()
                    // CustomWidth makes a square cell, 328 by 328 in the example above.
                    height = width
                }
                is MessageMediaBoxStyle.MediaBoxFixedHeight -> {
                    // FixedHeight computes the column width the same way but keeps the style's own
                    // height.
                    width =
                        (style.getParentWidth() - (style.getSpanCount() - 1) * style.getSpaceSize(context)) / style.getSpanCount()
                }
            }
            return Pair(width, height)
        }
    }
}
