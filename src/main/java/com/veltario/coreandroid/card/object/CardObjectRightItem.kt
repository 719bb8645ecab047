/*
 * Describes an item for the right side of an object card. ButtonIcon carries an optional icon
 * resource, a tint, a button style and a clickable flag that it forwards to the base class.
 */
package com.veltario.coreandroid.card.`object`

import androidx.annotation.DrawableRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.buttons.icon.ButtonIconStyle

sealed class CardObjectRightItem(private val isClickable: Boolean) {

    class ButtonIcon(
        private val isClickable: Boolean = true,
        @DrawableRes val iconRes: Int? = null,
        val iconTint: ColorDesc,
        val style: ButtonIconStyle
    ) : CardObjectRightItem(isClickable)
}
