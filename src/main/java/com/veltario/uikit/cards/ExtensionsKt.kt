/*
 * Ends a card's loading state and tints its image to mark it loaded or broken.
 */
package com.veltario.uikit.cards

import com.core.stuffs.resources.ColorDesc

fun LoadingCardView.setLocationLoaded() {
    setLoading(false)
    setCardImageColor(ColorDesc.uiNear)
}

fun LoadingCardView.setLocationBroken() {
    setLoading(false)
    setCardImageColor(ColorDesc.textSecondary)
}
