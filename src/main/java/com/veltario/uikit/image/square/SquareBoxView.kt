/*
 * Builds a square tile that stacks an image, an uppercase file-extension label, a tag, a counter,
 * an overlay, an error icon, a loader, a stroke border and two shadowed corner icons inside a
 * rounded frame. Every child is created and hidden in init, then positioned and styled from XML
 * attributes. Each content setter calls clear() first, so only one of icon, image, loaded image or
 * extension text is shown at a time. The stored state is applied through updateState() both when
 * set and when a Glide load finishes. The companion sizes tiles for a screen-wide grid and
 * supplies a matching item decoration.
 */
package com.veltario.uikit.image.square

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.shapes.RectShape
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.target.ImageViewTarget
import com.core.stuffs.compat.getColorDesc
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.glide.VeltarioGlide
import com.veltario.glide.GlideRequest
import com.veltario.uikit.PlaceholderDrawable
import com.veltario.uikit.R
import com.veltario.uikit.decorators.ImageDecorator
import com.veltario.uikit.decorators.impl.DefaultImageDecorator
import com.veltario.uikit.extensions.applyMaxLines
import com.veltario.uikit.extensions.createRoundedDrawable
import com.veltario.uikit.extensions.setBackgroundColor
import com.veltario.uikit.extensions.setDrawable
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setTintColor
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.indicators.counter.CounterStyle
import com.veltario.uikit.indicators.counter.CounterView
import com.veltario.uikit.loader.LoaderStyle
import com.veltario.uikit.loader.LoaderView
import com.veltario.uikit.rounded.RoundedCornersFrameLayout
import com.veltario.uikit.shadow.ShadowView
import com.veltario.uikit.tag.TagView
import com.veltario.uikit.text.ProximaTextView

class SquareBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RoundedCornersFrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {

        private val defaultPlaceholderImageRes = R.drawable.ic_broken_image
        private val defaultPlaceholderImageSize = R.dimen.offset_40
        private val defaultBorderRadius = R.dimen.spacing_xm

        /**
         * Used as the default gap by both getItemSize and getItemGridDecoration.
         */
        fun getSpaceSize(context: Context) = context.resources.getDimensionPixelSize(R.dimen.spacing_m)

        fun make(context: Context, @StyleRes styleRes: Int, decorator: SquareBoxView.() -> Unit = {}) =
            make(context, styleRes, getItemSize(context), decorator)

        fun make(
            context: Context,
            @StyleRes styleRes: Int,
            size: Int,
            decorator: SquareBoxView.() -> Unit = {}
        ) = SquareBoxView(context, null, 0, styleRes).apply {
            // Always a square of the given pixel size, set before the decorator runs so the
            // decorator can still replace it.
            layoutParams = ViewGroup.LayoutParams(size, size)
            decorator(this)
        }

        // Spaces between the items plus one on each outer edge of the row
        fun getItemSize(context: Context, spanCount: Int = 4, spaceSize: Int = getSpaceSize(context)): Int {
            // Example: width 1080, spaceSize 16, spanCount 4 gives 16 * 5 = 80, then (1080 - 80) /
            // 4 = 250 px per tile; integer division drops any remainder.
            return ((context.resources.displayMetrics.widthPixels) - (spaceSize * (spanCount - 1 + 2))) / spanCount
        }

        fun getItemGridDecoration(
            context: Context,
            spanCount: Int = 4,
            spaceSize: Int = getSpaceSize(context)
        ): RecyclerView.ItemDecoration {
            // Its defaults match getItemSize's, so calling both with defaults uses the same span
            // count and gap.
            return ItemGridDecoration(spanCount, spaceSize)
        }
    }

    /**
     * Used as the error drawable for every Glide load; an XML attribute can replace it.
     */
    @DrawableRes
    private var placeholderImageRes: Int = defaultPlaceholderImageRes

    /**
     * Holds a dimension resource id, not pixels; PlaceholderDrawable receives it as
     * drawableSizeRes.
     */
    @DimenRes
    private var placeholderImageSize: Int = defaultPlaceholderImageSize

    private val image: ImageView
    private val text: ProximaTextView
    private val overlay: View
    private val errorIcon: View
    private val loader: View
    private val tag: TagView
    private val counter: CounterView
    private val topRightIconContainer: ViewGroup
    private val topRightIcon: ImageView
    private val topRightIconDecorator: ImageDecorator
    private val bottomRightIconContainer: ViewGroup
    private val bottomRightIcon: ImageView

    private val border: View

    private var topRightIconEnabled: Boolean = false

    private var bottomRightIconEnabled: Boolean = false

    /**
     * Kept so updateState() can reapply it after each asynchronous image load completes.
     */
    private var state = SquareBoxState.USUAL

    /**
     * A dimension resource id that setBorderStyle resolves to pixels on every call, so it must be
     * read from attributes before setBorderStyle runs in init.
     */
    @DimenRes
    private var borderRadius: Int = defaultBorderRadius

    init {
        val iconSize = context.resources.getDimensionPixelSize(R.dimen.icon_size_m)
        val shadowSize = context.resources.getDimensionPixelSize(R.dimen.icon_size_h)
        val margin = context.resources.getDimensionPixelSize(R.dimen.offset_6)

        image = AppCompatImageView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        text = ProximaTextView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            applyTextAppearance(R.style.Title2_White)
            applyMaxLines(1)
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER_HORIZONTAL
            isAllCaps = true
        }

        overlay = View(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }

        errorIcon = AppCompatImageView(context).apply {
            layoutParams = LayoutParams(iconSize, iconSize)
            setDrawable(DrawableDesc.Resource(R.drawable.ic_error_outline))
            setTintColor(ColorDesc.iconWhite)
        }

        loader = LoaderView.make(context, LoaderStyle.White24x24)

        tag = TagView.make(context, R.style.Tag)

        counter = CounterView.make(context, CounterStyle.Normal24Accent)

        topRightIconContainer = createIconWithShadow(shadowSize, iconSize)
        // The cast relies on the icon being the container's first child.
        topRightIcon = topRightIconContainer.getChildAt(0) as ImageView
        topRightIconDecorator = DefaultImageDecorator(topRightIcon)

        bottomRightIconContainer = createIconWithShadow(shadowSize, iconSize)
        bottomRightIcon = (bottomRightIconContainer.getChildAt(0) as ImageView).apply {
            setDrawable(DrawableDesc.Resource(R.drawable.ic_check_circle_filled_success))
        }

        border = View(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }

        // Add order sets drawing order: the image is at the bottom, the overlay covers text, tag
        // and counter, and the border and corner icons are drawn on top.
        addView(image)
        addView(text)
        addView(tag)
        addView(counter)
        addView(overlay)
        addView(errorIcon)
        addView(loader)
        addView(border)
        addView(topRightIconContainer)
        addView(bottomRightIconContainer)

        // Nothing is visible until a setter or state change shows it.
        for (i in 0 until childCount) {
            getChildAt(i).setGone()
        }

        (text.layoutParams as LayoutParams).gravity = Gravity.CENTER
        // Reassigning the same params makes the view request a new layout, so the gravity changed
        // in place takes effect; the later self-assignments work the same way.
        text.layoutParams = text.layoutParams

        (tag.layoutParams as LayoutParams).apply {
            // Pinned to the top-left with margins on three sides; the counter opposite gets
            // margins only toward its corner.
            gravity = Gravity.TOP or Gravity.LEFT
            topMargin = margin
            leftMargin = margin
            rightMargin = margin
        }
        tag.layoutParams = tag.layoutParams

        (counter.layoutParams as LayoutParams).apply {
            gravity = Gravity.BOTTOM or Gravity.RIGHT
            bottomMargin = margin
            rightMargin = margin
        }
        counter.layoutParams = counter.layoutParams

        (errorIcon.layoutParams as LayoutParams).gravity = Gravity.CENTER
        errorIcon.layoutParams = errorIcon.layoutParams

        (loader.layoutParams as LayoutParams).gravity = Gravity.CENTER
        loader.layoutParams = loader.layoutParams

        (topRightIconContainer.layoutParams as LayoutParams).gravity = Gravity.TOP or Gravity.RIGHT
        topRightIconContainer.layoutParams = topRightIconContainer.layoutParams

        (bottomRightIconContainer.layoutParams as LayoutParams).gravity = Gravity.BOTTOM or Gravity.RIGHT
        bottomRightIconContainer.layoutParams = bottomRightIconContainer.layoutParams

        // Attributes may come from XML, the default style attribute or the style resource passed
        // to make(); recycle() in finally runs even if a read throws.
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.SquareBoxView, defStyleAttr, defStyleRes)
        try {
            placeholderImageRes = styledAttrs.getResourceId(
                R.styleable.SquareBoxView_placeholderImage, defaultPlaceholderImageRes
            )
            // getResourceId keeps the dimension's resource id rather than a pixel value, matching
            // how the field is used.
            placeholderImageSize = styledAttrs.getResourceId(
                R.styleable.SquareBoxView_placeholderImageSize, defaultPlaceholderImageSize
            )
            borderRadius = styledAttrs.getResourceId(R.styleable.SquareBoxView_cornerRadius, defaultBorderRadius)
            // An attribute value of 0 (or no value) selects GREY; any other value selects BLUE.
            setBorderStyle(if (styledAttrs.getInt(R.styleable.SquareBoxView_borderStyle, 0) == 0) BorderStyle.GREY else BorderStyle.BLUE)
            // Falls back to the overlayImagebox colour when no overlay colour attribute is set.
            setOverlayColor(styledAttrs.getColorDesc(R.styleable.SquareBoxView_overlayColor) ?: ColorDesc.overlayImagebox)
        } finally {
            styledAttrs.recycle()
        }
    }

    fun setBorderStyle(borderStyle: BorderStyle) {
        // A stroke-only rounded rectangle, so only the outline is drawn over the content; calling
        // it again replaces the previous drawable.
        border.background = context.createRoundedDrawable(
            color = borderStyle.color,
            radius = context.resources.getDimensionPixelSize(borderRadius).toFloat(),
            paintStyleValue = Paint.Style.STROKE,
            strokeWidth = context.resources.getDimensionPixelSize(borderStyle.borderThickness).toFloat()
        )
    }

    fun setIcon(@DrawableRes drawableRes: Int) {
        clear()
        // The resource is drawn through the placeholder builder: tinted iconNormal on a white
        // rectangle, sized by placeholderImageSize.
        image.setImageDrawable(makePlaceholderImage(drawableRes, placeholderImageSize))
        image.setVisible()
    }

    fun setImage(drawableDesc: DrawableDesc) {
        clear()
        image.apply {
            setImageDrawable(drawableDesc.create(context))
            setVisible()
        }
    }

    fun loadImage(uri: Uri?) {
        // All four loadImage overloads only choose the model type and share loadImageByRequest.
        loadImageByRequest(VeltarioGlide.with(context).load(uri))
    }

    fun loadImage(url: String?) {
        loadImageByRequest(VeltarioGlide.with(context).load(url))
    }

    fun loadImage(bitmap: Bitmap?) {
        loadImageByRequest(VeltarioGlide.with(context).load(bitmap))
    }

    fun loadImage(byteArray: ByteArray) {
        loadImageByRequest(VeltarioGlide.with(context).load(byteArray))
    }

    fun setFilename(filename: String) {
        // Example: "report.pdf" gives "pdf", "a.b.png" gives the last segment "png", and "README"
        // has no dot so it gives "file".
        setFileExtension(if (filename.contains('.')) filename.split('.').last() else "file")
    }

    fun setFileExtension(extension: String) {
        clear()
        // The label is all caps and limited to one ellipsized line, so "pdf" appears as PDF.
        text.text = extension
        text.setVisible()
    }

    fun setState(state: SquareBoxState) {
        // Applied at once; it is also reapplied when a pending image load succeeds or fails.
        this.state = state
        updateState()
    }

    /**
     * A shadowSize square holding a centred iconSize image, with a transparent background.
     */
    private fun createIconWithShadow(shadowSize: Int, iconSize: Int) = ShadowView(context, null, 0, R.style.ShadowIcon).apply {
        layoutParams = LayoutParams(shadowSize, shadowSize)
        addView(
            AppCompatImageView(context).apply {
                layoutParams = LayoutParams(iconSize, iconSize)
                (layoutParams as LayoutParams).gravity = Gravity.CENTER
                // Self-assignment so the gravity change on the params is picked up.
                layoutParams = layoutParams
            }
        )
        setBackgroundColor(ColorDesc.transparent)
    }

    fun setTagVisible(isVisible: Boolean) {
        // setGone(true) hides the tag, so the flag is inverted.
        tag.setGone(!isVisible)
    }

    fun setTagByStyle(@StyleRes styleRes: Int) {
        tag.fillByStyle(styleRes)
    }

    fun setTagElevation(elevationValue: Float) {
        tag.elevation = elevationValue
    }

    fun setTagTextRes(@StringRes textRes: Int) {
        tag.decorateText(TagTextDecorator(textRes))
    }

    fun setCounter(number: Int?) {
        // With null the previous number stays set but the counter is hidden.
        number?.let { counter.setNumber(it) }
        counter.setGone(number == null)
    }

    fun setTopRightIconEnabled(isEnabled: Boolean) {
        topRightIconEnabled = isEnabled
        updateTopRightIconEnabled()
    }

    fun decorateTopRightIcon(decorator: ImageDecorator.() -> Unit) {
        // Runs the block on the DefaultImageDecorator that wraps the top-right icon.
        decorator.invoke(topRightIconDecorator)
    }

    fun setOnTopRightIconClickListener(listener: (View) -> Unit) {
        // The listener is on the container, so the whole shadow area is the click target.
        topRightIconContainer.setOnClickListener { listener(it) }
    }

    fun setBottomRightIconEnabled(isEnabled: Boolean) {
        bottomRightIconEnabled = isEnabled
        updateBottomRightIconEnabled()
    }

    fun setBorderVisibility(isVisible: Boolean) {
        border.setGone(!isVisible)
    }

    private fun setOverlayColor(color: ColorDesc) {
        overlay.setBackgroundColor(color)
    }

    private fun updateTopRightIconEnabled() {
        // Visibility always follows the stored flag.
        topRightIconContainer.setGone(!topRightIconEnabled)
    }

    private fun updateBottomRightIconEnabled() {
        bottomRightIconContainer.setGone(!bottomRightIconEnabled)
    }

    private fun updateState() {
        // Only UPLOAD shows the bottom-right icon; every state except SIMPLE_OVERLAY turns it off,
        // so an earlier setBottomRightIconEnabled(true) is undone whenever those states are
        // reapplied, including after each load.
        when (state) {
            SquareBoxState.USUAL -> {
                overlay.setGone()
                hideLoader()
                errorIcon.setGone()
                setBottomRightIconEnabled(false)
            }
            SquareBoxState.LOADING -> {
                overlay.setVisible()
                showLoader()
                errorIcon.setGone()
                setBottomRightIconEnabled(false)
            }
            SquareBoxState.ERROR -> {
                overlay.setVisible()
                hideLoader()
                errorIcon.setVisible()
                setBottomRightIconEnabled(false)
            }
            SquareBoxState.UPLOAD -> {
                overlay.setGone()
                hideLoader()
                errorIcon.setGone()
                setBottomRightIconEnabled(true)
            }
            SquareBoxState.SIMPLE_OVERLAY -> {
                overlay.setVisible()
                // SIMPLE_OVERLAY leaves the error icon and the bottom-right icon as they already
                // were.
                hideLoader()
            }
        }
    }

    /**
     * The loader change is posted to the view's message queue, so posted show and hide calls apply
     * in the order they were made, after the current work finishes.
     */
    private fun showLoader() = post {
        loader.setVisible()
    }

    private fun hideLoader() = post {
        loader.setGone()
    }

    private fun clear() {
        // Resets the content and status views but leaves the tag, counter, border, corner icons
        // and the state field unchanged; the text view stays visible with empty text.
        text.text = null
        text.setVisible()
        image.setImageDrawable(null)
        image.setGone()
        overlay.setGone()
        errorIcon.setGone()
        loader.setGone()
    }

    private fun loadImageByRequest(request: GlideRequest<Drawable>) {
        // Clears earlier content before the request starts, so a previous image does not stay
        // visible while loading.
        clear()
        request
            .error(makePlaceholderImage(placeholderImageRes, placeholderImageSize))
            .into(object: ImageViewTarget<Drawable>(image) {
                // super shows Glide's placeholder; the loader is then shown regardless of the
                // current state and stays until updateState() hides it.
                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    showLoader()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // errorDrawable is the placeholder passed to error(); updateState() then hides
                    // the loader unless the state is LOADING.
                    image.setImageDrawable(errorDrawable)
                    image.setVisible()
                    updateState()
                }

                override fun setResource(resource: Drawable?) {
                    // Called by ImageViewTarget with the loaded drawable; the image is made
                    // visible because clear() hid it.
                    image.setImageDrawable(resource)
                    image.setVisible()
                    updateState()
                }
            })
    }

    private fun makePlaceholderImage(@DrawableRes res: Int, @DimenRes imageSize: Int): Drawable {
        // A plain rectangle background; corner rounding comes from the surrounding rounded frame
        // layout.
        return PlaceholderDrawable(
            context = context,
            shape = RectShape(),
            drawableDesc = DrawableDesc.Resource(res),
            backgroundColorDesc = ColorDesc.iconWhite,
            drawableColorDesc = ColorDesc.iconNormal,
            drawableSizeRes = imageSize
        )
    }
}
