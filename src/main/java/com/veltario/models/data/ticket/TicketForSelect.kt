/*
 * Maps a selectable ticket to a TicketPreviewUi card model, turning its raw date, status and type
 * into display strings through the supplied ResourceManager. toPreviewUi builds the card and calls
 * getStatusTag, and both that and the status text go through toListStatus. If toListStatus gives
 * null, the status text becomes empty and the tag null. Stages and address are always empty here,
 * so the card's info line takes the date-and-type form.
 */
package com.veltario.models.data.ticket

import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.models.R
import com.veltario.models.data.phonebook.user.Specialist
import com.veltario.models.mnemonic.ticket.TicketListStatus
import com.veltario.models.mnemonic.ticket.toListStatus
import com.veltario.uikit.cards.ticket.TicketStatusTag
import java.util.Date

/**
 * A null realtor gives the card an empty title and a null realtorId.
 */
data class TicketForSelect(
    val id: Long,
    private val title:String,
    private val status: TicketStatus,
    private val type: TicketType,
    private val createdAt: Date,
    private val realtor: Specialist?
) {
    /**
     * isRadioStyle and isSelected pass through unchanged, and a new FastDateConverter formats
     * createdAt as SIMPLE_DAY on every call.
     */
    fun toPreviewUi(
        resourceManager: ResourceManager,
        isRadioStyle: Boolean,
        isSelected: Boolean
    ): TicketPreviewUi {
        return TicketPreviewUi(
            id = id,
            // the card title shows the realtor's name
            title = realtor?.fullName ?: String.empty(),
            realtorId = realtor?.id,
            date = FastDateConverter(resourceManager).convert(
                date = createdAt,
                format = DateFormatVariables.SIMPLE_DAY
            ),
            status = status.toListStatus()?.res?.let { resourceManager.getString(it) }
                ?: String.empty(),
            statusTag = getStatusTag(),
            stages = String.empty(),
            address = String.empty(),
            type = resourceManager.getString(type.res),
            isRadioStyle = isRadioStyle,
            isSelected = isSelected
        )
    }

    /**
     * Returns null when the status has no list status, or when its list status is not one of those
     * named below.
     */
    private fun getStatusTag() = status.toListStatus()?.let { listStatus ->
        when (listStatus) {
            // These three share the Info style, and each keeps its own label resource.
            TicketListStatus.IN_WORK,
            TicketListStatus.PRE_LISTING,
            TicketListStatus.DEPOSIT -> TicketStatusTag.Info(listStatus.res)

            // SUSPENDED takes a shared suspend string rather than its own listStatus.res.
            TicketListStatus.SUSPENDED -> TicketStatusTag.Warning(
                R.string.shared_status_suspend
            )

            TicketListStatus.CANCELED -> TicketStatusTag.Error(listStatus.res)
            TicketListStatus.SUCCESSFULLY_CLOSED -> TicketStatusTag.Success(
                listStatus.res
            )

            else -> null
        }
    }
}
