/*
 * Declares image operations: loading through a Glide request, setting a drawable by resource id or
 * description with an optional tint, retinting, and clickability with a highlight drawable.
 */
package com.veltario.uikit.decorators

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.glide.GlideRequest

interface ImageDecorator : ViewDecorator {

    fun setImageByGlide(glideRequest: GlideRequest<Drawable>)

    fun setDrawable(@DrawableRes drawableRes: Int?, tintDesc: ColorDesc? = null)

    fun setDrawable(drawableDesc: DrawableDesc?, tintDesc: ColorDesc? = null)

    fun setTint(tintDesc: ColorDesc)

    fun setClickable(isClickable: Boolean, highlight: DrawableDesc)

    override fun setVisible(isVisible: Boolean)
}
