/*
 * Turns one ticket's stored fields into the preview model that a ticket card shows. toPreviewUi
 * maps the raw TicketStatus to a list status, which drives both the status tag and the active
 * check. It formats dates through FastDateConverter and builds the status text, falling back to
 * getStatusUi for the plain label. The show and selection flags are passed on only while the
 * ticket is active, and selections are also hidden for sell or rent-out types.
 */
package com.veltario.models.data.ticket

import com.core.models.space.data.address.Address
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.models.space.mnemonics.ticket.isSellOrRentOut
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.R
import com.veltario.models.data.ticket.client.Client
import com.veltario.models.mnemonic.ticket.TicketListStatus
import com.veltario.models.mnemonic.ticket.toListStatus
import com.veltario.uikit.cards.ticket.TicketStatusTag

import java.util.Date

data class Ticket(
    override val id: Long,
    private val client: Client?,
    private val dateCreated: Date,
    private val delayDate: Date?,
    private val cancelDate: Date?,
    private val status: TicketStatus,
    private val type: TicketType,
    private val isFavorite: Boolean,
    private val address: Address?,
    private val objectId: Long?,
    private val ticketName: String?,
    private val isRegional: Boolean,
    private val isParent: Boolean,
    private val regionalCity: String?,
    private val notificationOfRegionalTicket: Boolean?,
    private val isShowsExist: Boolean,
    private val isSelectionsExist: Boolean,
    private val isSourceCompany: Boolean
) : BaseTicket(id) {

    /**
     * resourceManager supplies every string and date format used here, while isRadioStyle and
     * isSelected pass straight through to the preview unchanged.
     */
    override fun toPreviewUi(
        resourceManager: ResourceManager,
        isRadioStyle: Boolean,
        isSelected: Boolean
    ): BaseTicketPreviewUi {
        // Shows and selections are only offered for tickets that are still being worked on
        val isActive = listOf(
            TicketListStatus.IN_WORK,
            TicketListStatus.PRE_LISTING,
            TicketListStatus.DEPOSIT,
            TicketListStatus.SUSPENDED
        ).contains(status.toListStatus())
        val creationDateUi = FastDateConverter(resourceManager).convert(dateCreated, DateFormatVariables.DEFAULT)
        val statusUi = when {
            // A deferred ticket with a known delay date shows the date it is deferred to in place
            // of its status name; a deferred ticket with no delay date falls through to the plain
            // label.
            status == TicketStatus.DEFERRED && delayDate != null -> resourceManager.getString(
                R.string.tickets_deferred_to,
                FastDateConverter(resourceManager).convert(delayDate, DateFormatVariables.DEFAULT)
            )
            // A cancelled ticket with a cancel date gets its status label, then a space, then the
            // formatted date.
            status == TicketStatus.CANCELLED && cancelDate != null -> getStatusUi(resourceManager) + " " +
                    FastDateConverter(resourceManager).convert(cancelDate, DateFormatVariables.DEFAULT)
            else -> getStatusUi(resourceManager)
        }
        // The mapping can yield null, in which case getStatusUi returns an empty string and the
        // tag below is null.
        val listStatus = status.toListStatus()
        // Suspended uses a fixed suspend string instead of the list status's own resource; any
        // status not listed, including a null mapping, gets no tag.
        val statusTag = when (listStatus) {
            TicketListStatus.SUSPENDED -> TicketStatusTag.Warning(R.string.shared_status_suspend)
            TicketListStatus.CANCELED -> TicketStatusTag.Error(listStatus.res)
            TicketListStatus.IN_WORK,
            TicketListStatus.PRE_LISTING,
            TicketListStatus.DEPOSIT -> TicketStatusTag.Info(listStatus.res)
            TicketListStatus.SUCCESSFULLY_CLOSED -> TicketStatusTag.Success(listStatus.res)
            else -> null
        }

        // With no client the title is empty, and with no address the address is empty; stages is
        // always null for this ticket kind.
        return TicketPreviewUi(
            id = id,
            title = client?.fio.orEmpty(),
            subtitle = ticketName,
            date = creationDateUi,
            status = statusUi,
            statusTag = statusTag,
            stages = null,
            address = address?.asString(resourceManager).orEmpty(),
            objectId = objectId,
            type = resourceManager.getString(type.res),
            isRadioStyle = isRadioStyle,
            isSelected = isSelected,
            isFavorite = isFavorite,
            isRegional = isRegional,
            regionalCity = regionalCity,
            isParent = isParent,
            notificationOfRegionalTicket = notificationOfRegionalTicket,
            isShowsExist = isShowsExist && isActive,
            isSelectionsExist = isSelectionsExist && isActive && !type.isSellOrRentOut,
            isSourceCompany = isSourceCompany
        )
    }

    /**
     * Returns the string for the mapped list status, or an empty string when the status has no
     * list mapping.
     */
    private fun getStatusUi(resourceManager: ResourceManager): String =
        status.toListStatus()?.let { resourceManager.getString(it.res) }.orEmpty()
}
