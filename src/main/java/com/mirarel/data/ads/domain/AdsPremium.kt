/*
 * Premium option of an ad: price, status, period and start and stop dates, every field nullable.
 */
package com.mirarel.data.ads.domain

import java.util.Date

data class AdsPremium (
    val id: Long?,
    val price: Float?,
    val statusId: Int?,
    val status: String?,
    val statusName: String?,
    val title: String?,
    val period: Int?,
    val dateStart: Date?,
    val dateStop: Date?,
    val type: String?
)
