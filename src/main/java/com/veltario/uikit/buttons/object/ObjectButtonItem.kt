/*
 * Holds the icon, optional tint and text resource for one object button.
 */
package com.veltario.uikit.buttons.`object`

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.core.stuffs.resources.ColorDesc

class ObjectButtonItem(
    @DrawableRes val iconRes: Int?,
    val iconTint: ColorDesc?,
    @StringRes val textRes: Int,
)
