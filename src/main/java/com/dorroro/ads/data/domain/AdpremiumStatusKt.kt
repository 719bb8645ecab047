/*
 * Converts an AdpremiumStatus to AdditionalUi, defaulting null text to empty and marking it
 * selected when the ids match.
 */
@file:JvmName("AdpremiumStatusKt")

package com.dorroro.ads.data.domain

import com.core.models.data.ads.AdditionalUi
import com.core.stuffs.string.empty

fun AdpremiumStatus.toUi(currencySymbol: String, selectedId: Long): AdditionalUi {
    // Price is parsed as a float and then truncated, so "99.9" gives 99, while a null price stays
    // null.
    return AdditionalUi(
        statusId = statusId,
        addType = head ?: String.empty(),
        price = price?.toFloat()?.toInt(),
        value = period,
        currencySymbol = currencySymbol,
        premiumDescription = description ?: String.empty(),
        isSelect = selectedId == statusId,
        dayLimit = value
    )
}
