/*
 * Display model for a subscription. The ticket id and client name may be null.
 */
package com.veltario.searchhistory.data.subscribe

data class SubscribePreviewUi(
    val id: Long,
    val createdAt: String,
    val filter: String,
    val ticketId: Long?,
    val clientFio: String?,
)
