/*
 * Maps a premium status to its UI model, which is selected only when its id equals the given
 * current id.
 */
@file:JvmName("AdpremiumStatusKt")

package com.mirarel.data.ads.domain

import com.core.models.data.ads.AdditionalUi
import com.core.stuffs.string.empty

/**
 * Price goes through toFloat and then toInt, so "99.9" becomes 99, and a non-numeric string
 * throws.
 */
fun AdpremiumStatus.toUi(currencySymbol: String, currentId: Long) = AdditionalUi(
    statusId = statusId,
    addType = this.head ?: String.empty(),
    price = this.price?.toFloat()?.toInt(),
    value = this.period,
    currencySymbol = currencySymbol,
    premiumDescription = this.description ?: String.empty(),
    isSelect = currentId == statusId,
    dayLimit = this.value
)
