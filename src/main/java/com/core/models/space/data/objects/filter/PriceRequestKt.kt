/*
 * Turns a Long range into a price filter, or null when unbounded.
 */
@file:JvmName("PriceRequestKt")

package com.core.models.space.data.objects.filter

import com.core.models.data.filter.Range

fun Range<Long>.toPriceRequest(currencyId: Long?): PriceRequest? {
    val request = PriceRequest(
        currencyId = currencyId,
        min = from,
        max = to
    )

    // A currency alone never makes a request; from=null, to=500 gives min=null, max=500.
    return if (from == null && to == null) {
        null
    } else {
        request
    }
}
