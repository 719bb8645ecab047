/*
 * Switches a people card between disabled and enabled looks: isEnabled is set to the opposite of
 * the flag, and both texts and the avatar's alpha are restyled together.
 */
package com.veltario.uikit.cards.people

import com.core.stuffs.resources.ColorDesc

fun CardPeopleView.setDisabled(isDisabled: Boolean) {
    isEnabled = !isDisabled
    if (isDisabled) {
        decorateFirstText { setTextColor(ColorDesc.textDisable) }
        decorateSecondText { setTextColor(ColorDesc.textDisable) }
        decorateAvatar { alpha = 0.38f }
    } else {
        decorateFirstText { setTextColor(ColorDesc.textPrimary) }
        decorateSecondText { setTextColor(ColorDesc.textSecondary) }
        decorateAvatar { alpha = 1f }
    }
}
