/*
 * Display-ready log entry with time text, client id, a non-null name and journal previews.
 */
package com.veltario.models.data.ticket.onlinecontracthistory

data class OnlineContractLogPreviewUi(
    val time: String,
    val clientId: Long,
    val clientFullName: String,
    val journals: List<JournalPreviewUi>
)
