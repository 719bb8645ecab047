/*
 * A premium status option: a required id plus nullable text fields, price included.
 */
package com.mirarel.data.ads.domain

data class AdpremiumStatus(
    val statusId: Long,
    val price: String?,
    val head: String?,
    val description: String?,
    val value: String?,
    val period: String?
)
