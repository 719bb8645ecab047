/*
 * UI row for a new-house compilation preview: formatted count and date text plus flat ids.
 */
package com.veltario.models.data.ticket.compilation

data class NewHouseCompilationPreviewUi(
    val id: Long,
    val target: String?,//канал рассылки
    val objectsCount: String,
    val date: String, //дата производства подборки
    val flatsIds: List<Long>,
    val email: String?
)
