/*
 * Shows a Lottie loader animation that loops forever and fills a FrameLayout, and tints it from a
 * ColorDesc. The tint comes either from the LoaderView_color XML attribute or from a LoaderStyle
 * passed to make. The constructor builds and starts the animation before it reads any attributes,
 * so a tint always has animView to attach to.
 */
package com.veltario.uikit.loader

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.core.stuffs.compat.getColorDesc
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R

class LoaderView : FrameLayout {

    private val animView: LottieAnimationView

    @JvmOverloads constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0,
            defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        animView = LottieAnimationView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setAnimation("lottie_loader.json")
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        addView(animView)

        // The TypedArray is read after addView so that addColorFilter targets an existing
        // animView, and recycling it in finally releases it even if reading the color throws.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoaderView, defStyleAttr, defStyleRes)
        try {
            typedArray.getColorDesc(R.styleable.LoaderView_color)?.let {
                addColorFilter(it)
            }
        } finally {
            typedArray.recycle()
        }
    }
    /**
     * The "**" key path matches every layer, so all colors are replaced by one filter, and the
     * ColorDesc is resolved against context inside the callback.
     */
    fun addColorFilter(colorDesc: ColorDesc) {
        animView.addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER
        ) {
            SimpleColorFilter(colorDesc.create(context))
        }
    }

    companion object {
        fun make(context: Context,
                 style: LoaderStyle,
                 decorate: LoaderView.() -> Unit = {}): LoaderView = LoaderView(context).apply {
            // The one pixel size is used for both width and height, so every preset is square.
            with (resources.getDimensionPixelSize(style.sizeRes)) {
                layoutParams = ViewGroup.LayoutParams(this, this)
            }
            addColorFilter(style.color)
            // decorate runs last, so caller code can adjust the view after the preset size and
            // tint are set.
            decorate(this)
        }
    }
}
