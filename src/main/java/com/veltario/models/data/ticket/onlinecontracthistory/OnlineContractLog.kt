/*
 * Holds one client's journals under one creation time and turns them into preview UI state. The
 * time is formatted as HH:mm, and each Journal is mapped through its own toPreviewUi.
 */
package com.veltario.models.data.ticket.onlinecontracthistory

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.R
import java.util.Date

data class OnlineContractLog(
    private val createdAt: Date,
    private val clientId: Long,
    private val clientFullName: String?,
    private val journals: List<Journal>
) {
    /**
     * A null client name falls back to the shared_user_not_found string.
     */
    fun toPreviewUi(resources: ResourceManager) = OnlineContractLogPreviewUi(
        time = createdAt.convertBySDF(pattern = "HH:mm"),
        clientId = clientId,
        clientFullName = clientFullName ?: resources.getString(R.string.shared_user_not_found),
        journals = journals.map { it.toPreviewUi(resources) }
    )
}
