/*
 * Display form of one day of history: a heading string and its log rows.
 */
package com.veltario.models.data.ticket.onlinecontracthistory

data class OnlineContractHistoryPreviewUi(
    val date: String,
    val logs: List<OnlineContractLogPreviewUi>
)
