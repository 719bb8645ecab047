/*
 * Converts the url reply into EstateUrl. Null texts become String.empty() and a null flag becomes
 * false. Ids parse via toLongOrNull.
 */
@file:JvmName("EstateUrlResponseKt")

package com.quararo.objects.estate

import com.core.stuffs.string.empty

fun EstateUrlResponse.toDomain(): EstateUrl {
    return EstateUrl(
        domain = domain ?: String.empty(),
        type = type ?: String.empty(),
        estateId = estateId?.toLongOrNull(),
        specialistId = specialistId?.toLongOrNull(),
        isEcosystem = isEcosystem ?: false,
    )
}
