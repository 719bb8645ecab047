/*
 * Holds one client's ticket and its shows in domain form, and turns them into a preview UI model:
 * a header built from the client name and ticket id, followed by one preview per show. toPreviewUi
 * builds the header through toMainInfoHeaderPreviewUi, which uses getSubtitle, and maps every
 * ClientShow with the group-level ticketId. equals and hashCode cover all five properties.
 */
package com.veltario.models.data.shows.clientshow

import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.R
import com.veltario.models.data.shows.list.uimodels.MainInfoHeaderPreviewUi
import com.veltario.models.data.shows.list.uimodels.ShowMainInfoPreviewUi

class ClientShows(
    val clientFullName: String?,
    val clientPhone: String?,
    val ticketId: Long?,
    val ticketType: TicketType?,
    val shows: List<ClientShow>
) {

    fun toPreviewUi(
        resourceManager: ResourceManager,
        userId: Long,
        isSelectMode: Boolean
    ): ShowMainInfoPreviewUi {
        val header = toMainInfoHeaderPreviewUi(resourceManager)
        val showsPreviewList =
            shows.map { it.toPreviewUi(ticketId, resourceManager, userId, isSelectMode) }
        return ShowMainInfoPreviewUi(header, showsPreviewList)
    }

    private fun toMainInfoHeaderPreviewUi(resourceManager: ResourceManager) =
        MainInfoHeaderPreviewUi(
            title = clientFullName ?: resourceManager.getString(R.string.shared_client_not_specified),
            subtitle = getSubtitle(resourceManager)
        )

    // Subtitle is shown only when both the client name and the ticket id are known
    private fun getSubtitle(resourceManager: ResourceManager) =
        resourceManager.getString(
            R.string.shared_shows_ticket_preview_client,
            ticketId.orZero()
        ).takeIf {
            clientFullName.isNotNullOrEmpty() && ticketId.isNotNullOrZero()
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientShows) return false

        if (clientFullName != other.clientFullName) return false
        if (clientPhone != other.clientPhone) return false
        if (ticketId != other.ticketId) return false
        if (ticketType != other.ticketType) return false
        if (shows != other.shows) return false

        return true
    }

    override fun hashCode(): Int {
        var result = clientFullName?.hashCode() ?: 0
        result = 31 * result + (clientPhone?.hashCode() ?: 0)
        result = 31 * result + (ticketId?.hashCode() ?: 0)
        result = 31 * result + (ticketType?.hashCode() ?: 0)
        result = 31 * result + shows.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClientShows(" +
                "clientFullName=$clientFullName, " +
                "clientPhone=$clientPhone, " +
                "ticketId=$ticketId, " +
                "ticketType=$ticketType, " +
                "shows=$shows)"
    }
}
