/*
 * Describes a screen element that shows a row of theme buttons, with a bottom padding that
 * defaults to the empty spacing dimension.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import androidx.annotation.DimenRes
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

data class ThemeButtonSliderElement(
    override val key: ScreenElementKey,
    val listButtons: List<ThemeButton>,
    @DimenRes val paddingBottom: Int = R.dimen.spacing_empty
) : ScreenElement
