/*
 * Checklist row as shown on screen, mirroring ChecklistInfo field for field.
 */
package com.veltario.models.data.ticket.stagechecklist

data class ChecklistInfoUi(
    val checklistId: Long,
    val checklistName: String,
    val isChecked: Boolean
)
