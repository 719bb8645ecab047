/*
 * Describes a blank gap between screen elements as plain data.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import androidx.annotation.DimenRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * Height comes from a dimension resource, defaulting to R.dimen.spacing_m, and the fill defaults
 * to ColorDesc.bgCanvas; neither accepts null.
 */
data class SpacingElement(
    override val key: ScreenElementKey? = null,
    @DimenRes val dimenRes: Int = R.dimen.spacing_m,
    val backgroundColorRes: ColorDesc = ColorDesc.bgCanvas
) : ScreenElement
