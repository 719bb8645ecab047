/*
 * Preview row data: an id, a required first text and two optional texts.
 */
package com.veltario.models.data.shows.showbyticket

data class ShowByTicketPreviewUi(
    val id: Long,
    val firstText: String,
    val secondText: String?,
    val thirdText: String?
)
