/*
 * Converts the status response to the domain model, parsing only statusId.
 */
package com.mirarel.data.ads.response

import com.mirarel.data.ads.domain.AdpremiumStatus

/**
 * A non-numeric statusId makes toLong throw NumberFormatException.
 */
fun AdPremiumStatusResponse.toDomain(): AdpremiumStatus =
    AdpremiumStatus(
        statusId.toLong(),
        price,
        head,
        description,
        value,
        period
    )
