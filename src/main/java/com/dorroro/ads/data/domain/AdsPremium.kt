/*
 * Nullable record of a premium placement: its price, status fields, a period and its start and
 * stop dates.
 */
package com.dorroro.ads.data.domain

import java.util.Date

data class AdsPremium(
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
