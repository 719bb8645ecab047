/*
 * Builds a ConstraintLayout that shows one full-size image and can pin one extra child view to
 * each of its four corners. The full-size image view is added while fields are initialized, before
 * the init block runs. Corner children are therefore added after it, and later children draw on
 * top by default. Corner children come from optional per-corner XML styles read in init, or from
 * setIcon and setNotification. Both routes end in addViewInCorner, which records the view by
 * corner and constrains it to the matching parent edges. Builder and make create the view in code
 * with fixed pixel layout params and then run a caller-supplied decorator.
 */
package com.veltario.uikit.image.circle

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleableRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.R
import com.veltario.uikit.decorators.ImageDecorator
import com.veltario.uikit.decorators.impl.DefaultImageDecorator
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.makeImageView
import com.veltario.uikit.indicators.notification.NotificationView

class CircleBoxView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the child currently placed at each corner so removeViewInCorner can detach it.
     * addViewInCorner overwrites an entry without removing the old view, which is why setIcon and
     * setNotification clear the corner first.
     */
    private val views = mutableMapOf<CircleBoxCorner, View>()

    /**
     * Declared above init so Kotlin initializes it first: the base image is the first child, and
     * imageDecorator is ready when init calls setDrawable.
     */
    private val imageDecorator: ImageDecorator = AppCompatImageView(context).run {
        layoutParams = LayoutParams(MATCH_PARENT, MATCH_PARENT)
        addView(this)

        DefaultImageDecorator(this)
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CircleBoxView, defStyleAttr, 0).also { a ->
            try {
                // -1 marks an absent attribute; takeIf turns it into null, so setDrawable receives
                // null for an unset image or tint.
                val image = a.getResourceId(R.styleable.CircleBoxView_image, -1).takeIf { it != -1 }
                val imageTint = a.getResourceId(R.styleable.CircleBoxView_imageTint, -1).takeIf { it != -1 }
                imageDecorator.setDrawable(
                        image?.let { DrawableDesc.Resource(it) },
                        imageTint?.let { ColorDesc.Resource(it) },
                )

                // Each corner style is optional; readChild returns at once when the id is -1.
                readChild(CircleBoxCorner.TOP_LEFT, a.getResourceId(R.styleable.CircleBoxView_topLeftStyle, -1))
                readChild(CircleBoxCorner.TOP_RIGHT, a.getResourceId(R.styleable.CircleBoxView_topRightStyle, -1))
                readChild(CircleBoxCorner.BOTTOM_LEFT, a.getResourceId(R.styleable.CircleBoxView_bottomLeftStyle, -1))
                readChild(CircleBoxCorner.BOTTOM_RIGHT, a.getResourceId(R.styleable.CircleBoxView_bottomRightStyle, -1))
            } finally {
                // Recycling in finally releases the TypedArray even if setDrawable or readChild
                // throws.
                a.recycle()
            }
        }
    }

    /**
     * Creates a corner child from a style resource. imageBoxChildType chooses the view kind and
     * its default size and margin resources. A missing or unknown type leaves view null, so
     * nothing is added and the -1 defaults are never resolved.
     */
    private fun readChild(corner: CircleBoxCorner, styleRes: Int) {
        if (styleRes == -1) {
            return
        }

        context.theme.obtainStyledAttributes(styleRes, R.styleable.ImageBoxChild).also { a ->
            var sizeDefaultRes = -1
            var cornerMarginDefaultRes = -1
            var view: View? = null
            // Child type: 0 is an icon, 1 is a notification dot
            when (a.getInt(R.styleable.ImageBoxChild_imageBoxChildType, -1)) {
                0 -> {
                    sizeDefaultRes = DEFAULT_ICON_SIZE_RES
                    cornerMarginDefaultRes = DEFAULT_ICON_CORNER_MARGIN_RES
                    view = readIcon(a, R.styleable.ImageBoxChild_imageBoxChildIconAppearance)
                }
                1 -> {
                    sizeDefaultRes = DEFAULT_NOTIFICATION_SIZE_RES
                    cornerMarginDefaultRes = DEFAULT_NOTIFICATION_CORNER_MARGIN_RES
                    view = readNotification(a, R.styleable.ImageBoxChild_imageBoxChildNotificationAppearance)
                }
            }

            // Explicit attributes in the style override the defaults; for example, an icon style
            // without a size falls back to offset_12 and a margin of spacing_empty.
            val sizeRes = a.getResourceId(R.styleable.ImageBoxChild_imageBoxChildSize, sizeDefaultRes)
            val margin = a.getResourceId(R.styleable.ImageBoxChild_imageBoxChildCornerMargin, cornerMarginDefaultRes)

            view?.apply {
                // The size is resolved to pixels and used for both width and height, so every
                // corner child is square.
                layoutParams = context.resources.getDimensionPixelSize(sizeRes).let { size ->
                    ViewGroup.LayoutParams(
                            size,
                            size,
                    )
                }

                addViewInCorner(corner, this, margin)
            }
            a.recycle()
        }
    }

    /**
     * Runs the lambda with imageDecorator as receiver, so callers can restyle the base image after
     * construction.
     */
    fun decorateImage(decorate: ImageDecorator.() -> Unit) {
        decorate(imageDecorator)
    }

    /**
     * Replaces whatever sits in the corner. sizeRes is resolved to pixels here, but the margin is
     * passed on as a resource id.
     */
    fun setIcon(corner: CircleBoxCorner, image: DrawableDesc, imageTint: ColorDesc?, sizeRes: Int, @DimenRes marginFromCornerRes: Int) {
        removeViewInCorner(corner)
        addViewInCorner(corner, makeImageView(context, image, imageTint, context.resources.getDimensionPixelSize(sizeRes)), marginFromCornerRes)
    }

    fun setIcon(corner: CircleBoxCorner, @DrawableRes imageRes: Int, imageTint: ColorDesc?, sizeRes: Int, @DimenRes marginFromCornerRes: Int) {
        setIcon(corner, DrawableDesc.Resource(imageRes), imageTint, sizeRes, marginFromCornerRes)
    }

    /**
     * With no optional arguments this gives a borderless primaryNormal dot of offset_8 size,
     * spaced spacing_xl from the corner.
     */
    fun setNotification(
            corner: CircleBoxCorner,
            color: ColorDesc = ColorDesc.primaryNormal,
            @DimenRes sizeRes: Int = DEFAULT_NOTIFICATION_SIZE_RES,
            @DimenRes marginFromCornerRes: Int = DEFAULT_NOTIFICATION_CORNER_MARGIN_RES,
            hasBorder: Boolean = false,
    ) {
        removeViewInCorner(corner)
        val notificationView = NotificationView.make(context, color, sizeRes)
        if (hasBorder) {
            notificationView.drawBorder()
        }
        addViewInCorner(corner, notificationView, marginFromCornerRes)
    }

    fun removeViewInCorner(corner: CircleBoxCorner) {
        // Does nothing when the corner is empty, because remove returns null.
        views.remove(corner)?.also { removeView(it) }
    }

    private fun addViewInCorner(corner: CircleBoxCorner, view: View, marginFromCornerRes: Int) {
        views[corner] = view
        // addView must come before the cast: ViewGroup.addView converts the child's params to
        // ConstraintLayout.LayoutParams when needed, and the constraints below are set on that
        // converted instance.
        addView(view)
        val layoutParams = (view.layoutParams as LayoutParams)

        // Each corner constrains the two adjacent parent edges and sets margins only on those two
        // sides; for example, BOTTOM_RIGHT gets right and bottom margins and none on top or left.
        when (corner) {
            CircleBoxCorner.TOP_LEFT -> {
                layoutParams.topToTop = PARENT_ID
                layoutParams.leftToLeft = PARENT_ID
                view.applyMargins(left = marginFromCornerRes, top = marginFromCornerRes)
            }
            CircleBoxCorner.TOP_RIGHT -> {
                layoutParams.topToTop = PARENT_ID
                layoutParams.rightToRight = PARENT_ID
                view.applyMargins(top = marginFromCornerRes, right = marginFromCornerRes)
            }
            CircleBoxCorner.BOTTOM_LEFT -> {
                layoutParams.bottomToBottom = PARENT_ID
                layoutParams.leftToLeft = PARENT_ID
                view.applyMargins(left = marginFromCornerRes, bottom = marginFromCornerRes)
            }
            CircleBoxCorner.BOTTOM_RIGHT -> {
                layoutParams.bottomToBottom = PARENT_ID
                layoutParams.rightToRight = PARENT_ID
                view.applyMargins(right = marginFromCornerRes, bottom = marginFromCornerRes)
            }
        }
    }

    private fun readNotification(a: TypedArray, @StyleableRes notificationAppearanceStyleRes: Int): NotificationView {
        return NotificationView(a.getViewContext(notificationAppearanceStyleRes))
    }

    private fun readIcon(a: TypedArray, @StyleableRes iconAppearanceStyleRes: Int): AppCompatImageView {
        return AppCompatImageView(a.getViewContext(iconAppearanceStyleRes))
    }

    /**
     * When the style names an appearance resource, the view context is wrapped in a
     * ContextThemeWrapper with it so the child picks up that theme; otherwise the plain view
     * context is used.
     */
    private fun TypedArray.getViewContext(@StyleableRes viewAppearanceStyleRes: Int): Context {
        return getResourceId(viewAppearanceStyleRes, -1)
                .takeIf { it != -1 }
                ?.let { ContextThemeWrapper(context, it) }
                ?: context
    }

    /**
     * height defaults to width, which gives a square view; both are pixel values placed directly
     * into LayoutParams.
     */
    class Builder(private val context: Context, private val width: Int, private val height: Int = width) {
        fun build(
                decorator: (CircleBoxView) -> Unit,
        ): CircleBoxView {
            return CircleBoxView(context)
                    .apply {
                        // Layout params are set before the decorator runs, so a decorator can read
                        // or change them.
                        layoutParams = LayoutParams(width, height)
                        decorator(this)
                    }
        }
    }

    companion object {
        /**
         * Default dimension resources shared by XML-styled children and setNotification; the icon
         * defaults are internal and the notification defaults private.
         */
        @DimenRes
        internal val DEFAULT_ICON_SIZE_RES = R.dimen.offset_12

        @DimenRes
        internal val DEFAULT_ICON_CORNER_MARGIN_RES = R.dimen.spacing_empty

        @DimenRes
        private val DEFAULT_NOTIFICATION_SIZE_RES = R.dimen.offset_8

        @DimenRes
        private val DEFAULT_NOTIFICATION_CORNER_MARGIN_RES = R.dimen.spacing_xl

        @JvmOverloads
        fun make(context: Context,
                 @DimenRes sizeRes: Int,
                 image: DrawableDesc,
                 imageTint: ColorDesc? = null,
                 decorator: (CircleBoxView) -> Unit = {},
        ): CircleBoxView {
            // sizeRes is converted to pixels once and used for both width and height. The image is
            // set before the caller's decorator runs, so the decorator can override it.
            return Builder(context, context.resources.getDimensionPixelSize(sizeRes))
                    .build {
                        it.decorateImage { setDrawable(image, imageTint) }
                        decorator(it)
                    }
        }
    }
}
