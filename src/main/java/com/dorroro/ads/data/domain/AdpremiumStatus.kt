/*
 * Premium status data with a Long id and nullable string fields.
 */
package com.dorroro.ads.data.domain

data class AdpremiumStatus(
    val statusId: Long,
    val price: String?,
    val head: String?,
    val description: String?,
    val value: String?,
    val period: String?
)
