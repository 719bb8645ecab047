/*
 * Describes one single-line row of a constructed screen as an immutable value that implements
 * ScreenElement, holding only data and no drawing logic.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * Both text and textRes default to null, so the constructor accepts a row with neither set. The
 * text style defaults to R.style.Subhead and the background to ColorDesc.bgContainer, while every
 * drawable and tint is optional. As a data class, equality and copy cover all fields, key and id
 * included.
 */
data class SingleLineElement(
    override val key: ScreenElementKey? = null,
    val text: String? = null,
    @StringRes val textRes: Int? = null,
    @StyleRes val textStyleRes: Int = R.style.Subhead,
    @DrawableRes val rightSecondDrawable: Int? = null,
    @DrawableRes val rightFirstDrawable: Int? = null,
    @DrawableRes val beforeTextDrawable: Int? = null,
    val rightSecondDrawableTint: ColorDesc? = null,
    val beforeTextDrawableTint: ColorDesc? = null,
    val rightFirstDrawableDesc: ColorDesc? = null,
    val backgroundColor: ColorDesc? = ColorDesc.bgContainer,
    val isRequired: Boolean = false,
    val isClickable: Boolean = false,
    val isLongClickable: Boolean = false,
    val id: Int? = null
) : ScreenElement
