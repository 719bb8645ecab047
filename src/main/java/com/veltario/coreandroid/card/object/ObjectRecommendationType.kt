/*
 * Defines two recommendation looks for an object card, each pairing a non-clickable lightbulb icon
 * button with a text colour. Usual uses the info tint and style, and Risk uses the error tint and
 * style. Both use the same drawable, so only colour and style tell them apart.
 */
package com.veltario.coreandroid.card.`object`

import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.buttons.icon.ButtonIconStyle

sealed class ObjectRecommendationType(
    val buttonIcon: CardObjectRightItem.ButtonIcon,
    val color: ColorDesc
) {
    object Usual : ObjectRecommendationType(
        CardObjectRightItem.ButtonIcon(
            iconRes = R.drawable.ic_lightbulb,
            iconTint = ColorDesc.bannerAdditionalIconInfo,
            style = ButtonIconStyle.Info,
            isClickable = false
        ),
        color = ColorDesc.bannerAdditionalButtonTextInfo
    )

    object Risk : ObjectRecommendationType(
        CardObjectRightItem.ButtonIcon(
            iconRes = R.drawable.ic_lightbulb,
            iconTint = ColorDesc.bannerAdditionalIconError,
            style = ButtonIconStyle.Error,
            isClickable = false
        ),
        color = ColorDesc.bannerAdditionalButtonTextError
    )
}
