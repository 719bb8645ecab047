/*
 * Models an icon as absent, a drawable resource ID or a drawable descriptor.
 */
package com.veltario.coreandroid.recycler.screensconstructor.valuetype

import androidx.annotation.DrawableRes
import com.core.stuffs.resources.DrawableDesc

sealed class IconValue {
    object None : IconValue()

    data class IconDrawableRes(@DrawableRes val drawableRes: Int) : IconValue()

    /**
     * The constructor is private, so code outside this class cannot build this variant directly.
     */
    data class IconDrawableDesc private constructor(
        val drawableDesc: DrawableDesc,
    ) : IconValue()
}
