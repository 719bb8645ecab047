package com.veltario.models.data.ticket.compilation

/**
 * UI row for one compilation preview; objectsCount holds formatted plural text, not a number.
 */
data class EstateCompilationPreviewUi(
    val id: Long,
    val target: String?,
    val objectsCount: String,
    val date: String,
    val email: String?,
    val sended: Boolean = false,
    val objectsIds: List<Long>,
    val newBuildingsObjectsIds: List<Long>
)
