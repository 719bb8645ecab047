/*
 * Domain state of one checklist and whether it is ticked; toUi copies all three fields into
 * ChecklistInfoUi.
 */
package com.veltario.models.data.ticket.stagechecklist

data class ChecklistInfo(
    val checklistId: Long,
    val checklistName: String,
    val isChecked: Boolean
) {

    fun toUi(): ChecklistInfoUi {
        return ChecklistInfoUi(
            checklistName = checklistName,
            checklistId = checklistId,
            isChecked = isChecked
        )
    }
}
