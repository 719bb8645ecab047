/*
 * Domain model for one ticket's object and its shows, turned into a preview made of a header plus
 * one item per show. The header title and subtitle are both taken from the first show only. With
 * no shows, the title falls back to an empty string through orEmpty and the subtitle is null.
 */
package com.veltario.models.data.shows.objectshow

import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.R
import com.veltario.models.data.shows.list.uimodels.MainInfoHeaderPreviewUi
import com.veltario.models.data.shows.list.uimodels.ShowMainInfoPreviewUi

data class ObjectShows(
    val ticketId: Long,
    val ticketType: TicketType,
    val objectAddress: String?,
    val shows: List<ObjectShow>
) {

    /**
     * isSelectMode is passed unchanged to every show's preview item, and the items keep the order
     * of shows.
     */
    fun toPreviewUi(
        resourceManager: ResourceManager,
        isSelectMode: Boolean
    ): ShowMainInfoPreviewUi {
        return ShowMainInfoPreviewUi(
            mainInfoHeader = toMainInfoHeaderPreviewUi(resourceManager),
            showItems = shows.map {
                it.toPreviewUi(resourceManager, isSelectMode)
            }
        )
    }

    private fun toMainInfoHeaderPreviewUi(resourceManager: ResourceManager): MainInfoHeaderPreviewUi {
        return MainInfoHeaderPreviewUi(
            title = shows.firstOrNull()?.getEstateDescription(resourceManager).orEmpty(),
            subtitle = getSubtitle(resourceManager)
        )
    }

    /**
     * Formats tickets_preview_status with this ticketId and the first show's address; returns null
     * when there are no shows or that address is null.
     */
    private fun getSubtitle(resourceManager: ResourceManager): String? {
        return shows.firstOrNull()?.let {
            val address = it.getAddress(resourceManager)
            if (address != null) {
                resourceManager.getString(
                    R.string.tickets_preview_status,
                    ticketId, address
                )
            } else null
        }
    }

}
