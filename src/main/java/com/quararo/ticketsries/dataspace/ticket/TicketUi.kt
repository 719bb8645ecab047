/*
 * Turns a ticket's detail data into a display model. `toUi` copies most fields straight across,
 * formats client phone numbers, and formats dates with the default date format. It resolves the
 * address, regional relation and reward task through the resource manager, and swaps the deal
 * member value for its title from `DealsMembersInteractor`. `objectInfo` and `transferInfo` are
 * not passed by the mapper, so they keep their null defaults.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.ticket.TicketDetail
import com.veltario.models.data.ticket.client.ClientInfo
import com.veltario.models.data.ticket.regionalRelation.RegionalUi
import com.veltario.models.data.ticket.rewardtask.RewardTaskUi
import com.veltario.models.data.ticket.transfer.transferInfo.TicketTransferInfoUi
import com.quararo.parsecatalogs.dealsmembers.DealsMembersInteractor
import com.quararo.ticketsries.data.ticket.TicketActivity

/**
 * Dates are held as ready-to-show strings, and `dealMember` holds a title rather than the value
 * found on the detail.
 */
data class TicketUi(
    val id: Long,
    val client: ClientInfo?,
    val dateCreated: String,
    val delayDate: String?,
    val cancelDate: String?,
    val estateClass: ObjectClass?,
    val status: TicketStatus,
    val type: TicketType,
    val objectId: Long?,
    val activities: TicketActivity,
    val address: String?,
    val internalTasksCount: Int,
    val attachmentsCount: Int,
    val commentsCount: Int,
    val demandsCount: Int,
    val isFavorite: Boolean,
    val objectInfo: TicketObjectUi? = null,
    val regionalRelation: RegionalUi? = null,
    val rewardTask: RewardTaskUi? = null,
    val transferInfo: TicketTransferInfoUi? = null,
    val hasOnlineContractHistory: Boolean,
    val isNewBuilding: Boolean,
    val dealMember: String?
)

/**
 * `activities` comes from the caller rather than from the detail, so the caller decides which
 * activity set the ticket shows.
 */
fun TicketDetail.toUi(
    resourceManager: ResourceManager,
    activities: TicketActivity,
    phoneNumberFormatter: PhoneNumberFormatter,
    dealsMembersInteractor: DealsMembersInteractor
): TicketUi {
    /**
     * A new converter is built on each call from the given resource manager.
     */
    val dateConverter = FastDateConverter(resourceManager)

    /**
     * A null client or null phone list stays null, and `copy` keeps every other phone field.
     * `dealMember` becomes null if the detail has none, or if `getById` or its `title` gives null.
     */
    return TicketUi(
        id = id,
        client = client?.let { info ->
            info.copy(
                phones = info.phones?.map {
                    it.copy(value = phoneNumberFormatter.toAsYouTypeFormat(it.value))
                }
            )
        },
        dateCreated = dateConverter.convert(dateCreated, DateFormatVariables.DEFAULT),
        delayDate = delayDate?.let {
            // Only dates that are present get converted, so a missing delay date stays null; the
            // cancel date below follows the same rule.
            dateConverter.convert(it, DateFormatVariables.DEFAULT)
        },
        cancelDate = cancelDate?.let {
            dateConverter.convert(it, DateFormatVariables.DEFAULT)
        },
        estateClass = estateClass,
        status = status,
        type = type,
        objectId = objectId,
        activities = activities,
        address = address?.asString(resourceManager),
        internalTasksCount = internalTasksCount,
        attachmentsCount = attachmentsCount,
        commentsCount = commentsCount,
        demandsCount = demandsCount,
        isFavorite = isFavorite,
        regionalRelation = regionalRelation?.toUi(resourceManager),
        rewardTask = rewardTask?.toUi(resourceManager),
        hasOnlineContractHistory = hasOnlineContractHistory,
        isNewBuilding = isNewBuilding,
        dealMember = dealMember
            ?.let(dealsMembersInteractor::getById)
            ?.title
    )
}
