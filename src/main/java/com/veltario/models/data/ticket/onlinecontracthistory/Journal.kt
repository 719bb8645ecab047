/*
 * One entry of a contract's history journal. toPreviewUi turns it into a display row, using
 * strings from ResourceManager.
 */
package com.veltario.models.data.ticket.onlinecontracthistory

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.R
import java.util.Date

data class Journal(
    private val id: Long,
    private val date: Date,
    private val action: OnlineContractHistoryAction,
    private val actionValue: String?,
    private val contractId: Long,
    private val contractName: String,
    private val isSuccessfulStatus: Boolean,
) {
    fun toPreviewUi(resources: ResourceManager) = JournalPreviewUi(
        id = id,
        time = date.convertBySDF("HH:mm"),
        action =
        if (action == OnlineContractHistoryAction.CODE_ENTERED && actionValue.isNotNullOrEmpty())
            resources.getString(action.res, actionValue.orEmpty())
        else
            resources.getString(action.res),
        description = resources.getString(R.string.tickets_preview_status, contractId.toString(), contractName),
        isSuccessfulStatus = isSuccessfulStatus
    )
}
