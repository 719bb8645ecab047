/*
 * Maps the premium-status response to its domain model. The id is parsed to a Long, which throws
 * NumberFormatException when it is empty or not a whole number. All other fields pass through
 * unchanged.
 */
package com.dorroro.ads.data.response

import com.dorroro.ads.data.domain.AdpremiumStatus

fun AdPremiumStatusResponse.toDomain() = AdpremiumStatus(
    statusId = statusId.toLong(),
    price = price,
    head = head,
    description = description,
    value = value,
    period = period,
)
