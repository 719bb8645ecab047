/*
 * A screen element for a divider, carrying an optional key and a padding dimension resource.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import androidx.annotation.DimenRes
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * If the caller gives no padding, it falls back to R.dimen.spacing_h.
 */
class DividerElement(
    override val key: ScreenElementKey? = null,
    @DimenRes val paddingRes: Int = R.dimen.spacing_h
) : ScreenElement
