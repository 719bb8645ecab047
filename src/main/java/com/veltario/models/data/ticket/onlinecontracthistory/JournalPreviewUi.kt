/*
 * Display-ready journal row built by Journal.toPreviewUi, with formatted text fields.
 */
package com.veltario.models.data.ticket.onlinecontracthistory

data class JournalPreviewUi(
    val id: Long,
    val time: String,
    val action: String,
    val description: String,
    val isSuccessfulStatus: Boolean,
)
