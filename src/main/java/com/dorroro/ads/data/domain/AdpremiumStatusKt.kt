@file:JvmName("AdpremiumStatusKt")

package com.dorroro.ads.data.domain

import com.core.models.data.ads.AdditionalUi
import com.core.stuffs.string.empty

/**
 * A price of "12.99" becomes 12 by truncation, and non-numeric text throws NumberFormatException.
 */
fun AdpremiumStatus.toUi(currencySymbol: String, selectedId: Long): AdditionalUi {
    return AdditionalUi(
        id = statusId,
        title = head ?: String.empty(),
        price = price?.toFloat()?.toInt(),
        period = period,
        currency = currencySymbol,
        htmlTitle = description ?: String.empty(),
        isSelected = selectedId == statusId,
        emoji = value
    )
}
