/*
 * Describes a cell element identified by its key that shows a button, with its text taken from a
 * string resource and its icon from a drawable resource.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

data class TintButtonCellElement(
        override val key: ScreenElementKey,
        @StringRes val textRes: Int,
        @DrawableRes val iconRes: Int,
) : ScreenElement
