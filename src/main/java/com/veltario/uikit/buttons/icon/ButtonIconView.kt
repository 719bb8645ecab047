/*
 * Builds an icon button as a FrameLayout holding three stacked children: the icon image, a loader
 * shown in the icon's place while loading, and a notification dot pinned to the top-end corner.
 * The init block reads the icon, tint, icon size and loader color from styled attributes, and
 * defStyleRes lets a ButtonIconStyle supply their defaults. It gives the icon and the loader the
 * same centered square size. After construction the public setters only change drawables, tints
 * and which children are gone. They never add or remove views.
 */
package com.veltario.uikit.buttons.icon

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.use
import com.core.stuffs.compat.getColorStateListCompat
import com.core.stuffs.compat.getDrawableCompat
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.R
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.indicators.notification.NotificationView
import com.veltario.uikit.loader.LoaderStyle
import com.veltario.uikit.loader.LoaderView

class ButtonIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val imageView: ImageView = AppCompatImageView(context)
    private val loaderView = LoaderView.make(context, LoaderStyle.White24x24)
    private val notificationView: NotificationView = NotificationView.make(
        context = context,
        width = R.dimen.offset_14,
        borderThickness = R.dimen.border_thickness_h,
        decorator = {
            drawBorder()
            setGone()
        }
    )

    companion object {

        // The layout params are plain ViewGroup.LayoutParams sized by the style. The decorator
        // runs last, so it can override them or anything init set up.
        fun make(
            context: Context,
            style: ButtonIconStyle,
            decorator: ButtonIconView.() -> Unit = {},
        ) = ButtonIconView(
            context = context,
            defStyleRes = style.resId,
        )
            .also { it.layoutParams = ViewGroup.LayoutParams(style.getWidth(context), style.getHeight(context)) }
            .also(decorator)
    }

    init {
        // The attributes are resolved against defStyleAttr and defStyleRes, so values from a
        // ButtonIconStyle apply unless the XML overrides them. use recycles the TypedArray after
        // the block.
        context.obtainStyledAttributes(attrs, R.styleable.ButtonIconView, defStyleAttr, defStyleRes)
            .use { a ->
                val drawable = a.getDrawableCompat(context, R.styleable.ButtonIconView_icon)

                val iconTintList = a.getColorStateListCompat(context, R.styleable.ButtonIconView_iconTint)

                // Falls back to icon_size_m when the style and the XML both leave iconSize unset.
                val iconSize = a.getDimensionPixelSize(
                    R.styleable.ButtonIconView_iconSize,
                    context.resources.getDimensionPixelSize(R.dimen.icon_size_m)
                )

                // -1 marks a missing attribute. takeIf turns it into null, so the loader falls
                // back to ColorDesc.primaryNormal.
                val loaderTintId = a.getResourceId(R.styleable.ButtonIconView_loaderColor, -1)
                    .takeIf { it != -1 }

                val loaderTintColor = loaderTintId?.let { ColorDesc.Resource(it) } ?: ColorDesc.primaryNormal

                imageView.apply {
                    layoutParams = LayoutParams(iconSize, iconSize)
                        .also { it.gravity = Gravity.CENTER }
                    setImageDrawable(drawable)

                    imageTintList = iconTintList
                }

                loaderView.apply {
                    layoutParams = LayoutParams(iconSize, iconSize)
                        .also { it.gravity = Gravity.CENTER }
                    addColorFilter(loaderTintColor)
                    setGone()
                }

                // In a FrameLayout, later children draw on top. The notification dot is added last
                // so it sits above both the icon and the loader.
                addView(imageView)
                addView(loaderView)
                addView(notificationView)
                (notificationView.layoutParams as LayoutParams).gravity = Gravity.TOP or Gravity.END
                // Reassigning the same params makes setLayoutParams request a new layout, so the
                // gravity changed on the line above takes effect.
                notificationView.layoutParams = notificationView.layoutParams
            }
    }

    /**
     * The enabled state is forwarded to the image so that a state-based tint list shows the
     * disabled colors too.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        imageView.isEnabled = enabled
    }

    fun setIcon(@DrawableRes drawableRes: Int?, tintDesc: ColorDesc?) {
        setIcon(drawableRes?.let { DrawableDesc.Resource(it) }, tintDesc)
    }

    /**
     * A null drawable clears the icon and a null tint removes tinting. Neither call keeps the
     * previous value.
     */
    fun setIcon(drawableDesc: DrawableDesc?, tintDesc: ColorDesc?) {
        imageView.setImageDrawable(drawableDesc?.create(imageView.context))
        imageView.imageTintList = tintDesc?.asColorStateList(imageView.context)
    }

    fun setIconColor(tintDesc: ColorDesc) {
        imageView.imageTintList = tintDesc.asColorStateList(context)
    }

    fun setLoaderColor(color: ColorDesc) {
        loaderView.addColorFilter(color)
    }

    /**
     * The icon and the loader are toggled with opposite flags: true puts the loader in the icon's
     * place, and false restores the icon.
     */
    fun setLoading(isLoading: Boolean) {
        imageView.setGone(isLoading)
        loaderView.setGone(!isLoading)
    }

    fun setNotification(gone: Boolean) {
        notificationView.setGone(gone)
    }
}
