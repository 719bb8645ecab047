/*
 * Turns one counter ticket into a TicketPreviewUi card. The client name becomes the title and the
 * creation date is formatted as a simple day. The status text and the coloured tag both prefer the
 * mortgage status and fall back to the ticket status mapped through toListStatus. A summary of
 * program stages is attached only for mortgage previews. The address prefers the structured
 * address over the plain string.
 */
package com.veltario.models.data.ticket.counter

import com.core.models.space.data.address.Address
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.R
import com.veltario.models.data.mortgage.ProgramsStatuses
import com.veltario.models.data.ticket.TicketPreviewUi
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus
import com.veltario.models.mnemonic.ticket.TicketListStatus
import com.veltario.models.mnemonic.ticket.toListStatus
import com.veltario.uikit.cards.ticket.TicketStatusTag
import java.util.Date

/**
 * Every field except id is private, so other code reads a ticket only through toPreviewUi.
 */
data class CounterTicket(
    val id: Long,
    private val createdAt: Date,
    private val status: TicketStatus? = null,
    private val mortgageStatus: InternalTaskStatus? = null,
    private val type: TicketType,
    private val clientFullName: String,
    private val programsStatuses: List<ProgramsStatuses>? = null,
    private val address: String? = null,
    private val fullObjectAddress: Address? = null,
) {
    /**
     * A missing status or address gives an empty string rather than null, while a missing tag or
     * stage summary stays null.
     */
    fun toPreviewUi(
        resourceManager: ResourceManager,
        isRadioStyle: Boolean = false,
        isSelected: Boolean = false,
        isMortgage: Boolean = false,
    ): TicketPreviewUi = TicketPreviewUi(
        id = id,
        title = clientFullName,
        date = FastDateConverter(resourceManager).convert(
            date = createdAt,
            format = DateFormatVariables.SIMPLE_DAY
        ),
        // The mortgage status takes precedence over the ticket status
        status = (mortgageStatus ?: status?.toListStatus())
            ?.let { resourceManager.getString(it.res) } ?: "",
        statusTag = getStatusTag(),
        stages = getStages(resourceManager).takeIf {
            // takeIf checks the flag after getStages has run, so the stage string is always built,
            // even when isMortgage is false and it is thrown away.
            isMortgage
        },
        address = fullObjectAddress?.asString(resourceManager) ?: address ?: "",
        type = resourceManager.getString(type.res),
        isRadioStyle = isRadioStyle,
        isSelected = isSelected
    )

    /**
     * A mortgage status, when present, decides the tag by itself. Otherwise the ticket status is
     * mapped to a list status, and a null status, an unmapped status or an unlisted list status
     * yields no tag.
     */
    private fun getStatusTag(): TicketStatusTag? {
        return when {
            // This when is used as a value and has no else, so it compiles only while every
            // InternalTaskStatus value is covered.
            mortgageStatus != null -> when (mortgageStatus) {
                InternalTaskStatus.PLANING,
                InternalTaskStatus.IN_QUEUE -> TicketStatusTag.Other(
                    mortgageStatus.res

                )
                InternalTaskStatus.IN_WORK -> TicketStatusTag.Info(
                    mortgageStatus.res

                )
                InternalTaskStatus.STOPPED,
                InternalTaskStatus.COMPLETED_PARTLY -> TicketStatusTag.Warning(
                    mortgageStatus.res

                )
                InternalTaskStatus.COMPLETED -> TicketStatusTag.Success(
                    mortgageStatus.res

                )
                InternalTaskStatus.FAILED,
                InternalTaskStatus.CANCEL -> TicketStatusTag.Error(
                    mortgageStatus.res

                )
            }
            // Reaching this branch proves status is non-null, so the later calls use !! on the
            // assumption that toListStatus returns the same non-null value again.
            status?.toListStatus() != null -> when (status.toListStatus()) {
                // Suspended tickets use a shared fixed label instead of the list status's own
                // resource.
                TicketListStatus.SUSPENDED -> TicketStatusTag.Warning(R.string.shared_status_suspend)
                TicketListStatus.CANCELED -> TicketStatusTag.Error(status.toListStatus()!!.res)
                TicketListStatus.IN_WORK,
                TicketListStatus.PRE_LISTING,
                TicketListStatus.DEPOSIT -> TicketStatusTag.Info(
                    status.toListStatus()!!.res

                )
                TicketListStatus.SUCCESSFULLY_CLOSED -> TicketStatusTag.Success(
                    status.toListStatus()!!.res

                )
                else -> null
            }
            else -> null
        }
    }

    /**
     * With program statuses A and B, the names join to "A, B" and fill the mortgage_state string.
     * A null list gives mortgage_state_is_empty, but an empty list fills mortgage_state with an
     * empty name list.
     */
    private fun getStages(resourceManager: ResourceManager): String {
        return programsStatuses?.let { statuses ->
            val names =
                statuses.joinToString(", ") { status -> status.toDomain(resourceManager) }

            resourceManager.getString(R.string.mortgage_state, names)
        } ?: resourceManager.getString(R.string.mortgage_state_is_empty)
    }

    /**
     * The companion has no members here, but it lets companion extension functions be declared on
     * CounterTicket.
     */
    companion object
}
