package com.veltario.uikit.cards.ticket

import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.buttons.icon.ButtonIconStyle

/**
 * A null buttonIcon means no right item. Risk supplies a ButtonIcon that setItemRight can render.
 */
sealed class TicketRecommendationType(
    open val buttonIcon: CardTicketRightItem.ButtonIcon? = null,
    private val color: ColorDesc? = null
) {

    // the card has no color and no icon
    object None : TicketRecommendationType()

    // the card uses the error colors and a lightbulb icon
    object Risk : TicketRecommendationType(
        CardTicketRightItem.ButtonIcon(
            iconRes = R.drawable.ic_lightbulb,
            style = ButtonIconStyle.Error,
            iconTint = ColorDesc.bannerAdditionalIconError
        ),
        ColorDesc.bannerAdditionalButtonTextError
    )
}
