/*
 * Applies the image decorator contract directly to an ImageView and is open so other decorators
 * can extend it. The resource overload wraps the id in a DrawableDesc and hands it to the
 * description overload, which resolves it against the view's context. That overload then sets the
 * drawable and the tint list together.
 */
package com.veltario.uikit.decorators.impl

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.glide.GlideRequest
import com.veltario.uikit.decorators.ImageDecorator
import com.veltario.uikit.extensions.applyClickable
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setTintColor
import com.veltario.uikit.extensions.setVisible

open class DefaultImageDecorator(
    private val imageView: ImageView
) : DefaultViewDecorator(imageView), ImageDecorator {

    override fun setDrawable(@DrawableRes drawableRes: Int?, tintDesc: ColorDesc?) {
        // A null id becomes a null description, so the image is cleared. For example,
        // setDrawable(null, null) leaves no drawable and no tint.
        setDrawable(drawableRes?.let { DrawableDesc.Resource(it) }, tintDesc)
    }

    override fun setDrawable(drawableDesc: DrawableDesc?, tintDesc: ColorDesc?) {
        imageView.setImageDrawable(drawableDesc?.create(imageView.context))
        // The tint list is always assigned, so passing a null tint removes any earlier tint rather
        // than keeping it.
        imageView.imageTintList = tintDesc?.asColorStateList(imageView.context)
    }

    override fun setTint(tintDesc: ColorDesc) {
        imageView.setTintColor(tintDesc)
    }

    override fun setImageByGlide(glideRequest: GlideRequest<Drawable>) {
        // clearOnDetach ties the Glide request to the view's attachment, so the load is cleared
        // when the view leaves the window.
        glideRequest.into(imageView).clearOnDetach()
    }

    override fun setClickable(isClickable: Boolean, highlight: DrawableDesc) {
        imageView.applyClickable(isClickable, highlight)
    }

    /**
     * false maps to setGone instead of an invisible state.
     */
    override fun setVisible(isVisible: Boolean) {
        when (isVisible) {
            true -> imageView.setVisible()
            false -> imageView.setGone()
        }
    }
}
