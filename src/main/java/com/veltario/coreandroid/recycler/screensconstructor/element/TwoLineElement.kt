/*
 * Describes a two-line element whose title and subtitle can each be given as a plain string or as
 * a string resource. Each line has its own style resource, and both default to Subhead.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.core.stuffs.string.empty
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * Besides the text, it holds a required flag, separate click, long-click and icon-click flags, and
 * an optional icon with a tint. It also holds error and filled drawables, whose colours default to
 * the system error and normal icon colours.
 */
data class TwoLineElement(
    override val key: ScreenElementKey? = null,
    @StringRes
    val titleRes: Int? = null,
    val isRequired: Boolean = false,
    val subtitle: String = String.empty(),
    @StringRes
    val subtitleRes: Int? = null,
    @StyleRes
    val titleStyleRes: Int = R.style.Subhead,
    @StyleRes
    val subtitleStyleRes: Int = R.style.Subhead,
    val isClickable: Boolean = false,
    val iconTintRes: ColorDesc? = null,
    @DrawableRes
    val iconRes: Int? = null,
    val errorDrawableDesc: DrawableDesc? = null,
    val errorColorDesc: ColorDesc = ColorDesc.systemError,
    val filledDrawableDesc: DrawableDesc? = null,
    val filledColorDesc: ColorDesc = ColorDesc.iconNormal,
    val title: String? = String.empty(),
    val isLongClickable: Boolean = false,
    val isIconClickable: Boolean = false
) : ScreenElement
