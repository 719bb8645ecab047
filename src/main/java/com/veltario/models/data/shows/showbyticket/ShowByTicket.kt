/*
 * Holds one show linked to a ticket, along with its client, specialist, agency, valuations and the
 * opposite side's ticket. The object fields are passed up to BaseShow. toCustomerPreviewUi and
 * toObjectPreviewUi turn the same data into a ShowItemPreviewUi from the two sides of a show. The
 * customer preview takes its status from oppositeTicket, and the object preview takes it from this
 * record's own ticketType and ticketStatus. Both previews label the finish status from tabStatus
 * in the same way and always leave statusDate null, while toDb maps the record to a ShowEntity for
 * storage.
 */
package com.veltario.models.data.shows.showbyticket

import com.core.models.space.data.address.Address
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.R
import com.veltario.models.data.shows.BaseShow
import com.veltario.models.data.shows.list.ShowEntity
import com.veltario.models.data.shows.list.uimodels.ShowItemPreviewUi
import com.veltario.models.data.shows.ticketinfo.TicketInfo
import com.veltario.models.data.shows.valuation.ShowValuation
import com.veltario.models.mnemonic.shows.ShowStatus
import com.veltario.models.mnemonic.shows.ShowsTabStatus

import java.util.Date

/**
 * Only nine constructor values reach BaseShow: id, ticketId, the object class and type, rooms,
 * both squares, the full address and the photo URL. Every other field exists only on this class.
 */
data class ShowByTicket(
    val id: Long,
    val objectPhotoUrl: String?,
    override val ticketId: Long?,
    override val objectClass: ObjectClass?,
    override val objectType: ObjectType?,
    override val numRooms: Int?,
    override val square: Float?,
    override val landSquare: Float?,
    override val fullObjectAddress: Address?,
    val ticketType: TicketType?,
    val ticketStatus: TicketStatus?,
    val clientFullName: String?,
    val objectAddress: String?,
    val tabStatus: ShowsTabStatus,
    val showDate: Date?,
    val note: String?,
    val myValuation: ShowValuation,
    val housingComplexId: Long?,
    val housingComplexName: String?,
    val specialistId: Long?,
    val specialistFullName: String?,
    val specialistPhone: String?,
    val agency: String?,
    val oppositeSideValuation: ShowValuation,
    val isOppositeSideCompleted: Boolean?,
    val oppositeTicket: TicketInfo,
    val isReadyForDeposit: Boolean
) : BaseShow(
    id,
    ticketId,
    objectClass,
    objectType,
    numRooms,
    square,
    landSquare,
    fullObjectAddress,
    objectPhotoUrl
) {
    /**
     * isMyObject compares a nullable specialistId with userId, so a show with no specialist is
     * never treated as mine. isWithoutClient is true when clientFullName is either null or empty.
     */
    fun toCustomerPreviewUi(
        resourceManager: ResourceManager,
        userId: Long,
        isSelectMode: Boolean
    ): ShowItemPreviewUi = ShowItemPreviewUi(
        id = id,
        objectPhotoUrl = objectPhotoUrl,
        isOtherAgency = agency.isNotNullOrEmpty(),
        showDate = showDate,
        title = when {
            // The title is picked in priority order: housing complex name, then agency, then
            // address. For example, with complex "A" and agency "B" the title is "A" and the
            // agency is not shown.
            housingComplexName.isNotNullOrEmpty() -> housingComplexName.orEmpty()
            agency.isNotNullOrEmpty() -> agency.orEmpty()
            else -> getAddress(resourceManager).orEmpty()
        },
        description = when {
            // When the title already holds a complex or agency name, the address moves to the
            // description. Otherwise the address is the title and the description falls back to
            // the estate details, so the address never appears twice.
            housingComplexName.isNotNullOrEmpty() || agency.isNotNullOrEmpty() -> getAddress(
                resourceManager
            )
            else -> getEstateDescription(resourceManager)
        },
        finishShowStatus = when (tabStatus) {
            // Only the ENDED and CANCELED tabs get a finish label. Every other tab yields null, so
            // getString is skipped and finishShowStatus stays null.
            ShowsTabStatus.ENDED -> ShowStatus.ENDED.secondaryRes
            ShowsTabStatus.CANCELED -> ShowStatus.CANCELED.secondaryRes
            else -> null
        }?.let { resourceManager.getString(it) },
        statusDate = null,
        // The opposite ticket has a status other than active
        hasInactiveStatus = oppositeTicket.statusId.isNotNullOrZero() && oppositeTicket.statusId != TicketStatus.ACTIVE.id,
        isNewComplex = housingComplexId.isNotNullOrZero(),
        objectStatusRes = oppositeTicket.typeId?.let { typeId ->
            val type = TicketType[typeId.toLong()]
            // objectStatusRes is set only when the opposite ticket has both a typeId and a
            // statusId. If either is null, the whole expression is null.
            oppositeTicket.statusId?.let { statusId ->
                TicketStatus.get(statusId, type).res
            }
        },
        isMyObject = specialistId == userId,
        isReadyForDeposit = isReadyForDeposit,
        isStateSelect = isSelectMode,
        isWithoutClient = clientFullName?.isEmpty() ?: true
    )

    /**
     * This is the object-side view. A null ticketStatus counts as not inactive, and
     * objectStatusRes needs both ticketType and ticketStatus. isMyObject is always false here,
     * whatever specialistId holds.
     */
    fun toObjectPreviewUi(
        resourceManager: ResourceManager,
        isSelectMode: Boolean
    ): ShowItemPreviewUi = ShowItemPreviewUi(
        id = id,
        objectPhotoUrl = objectPhotoUrl,
        isOtherAgency = agency.isNotNullOrEmpty(),
        showDate = showDate,
        title = if (agency.isNotNullOrEmpty()) agency.orEmpty() else specialistFullName.orEmpty(),
        description = resourceManager.getString(
            if (agency.isNotNullOrEmpty())
                R.string.shared_estate_agency
            else
                R.string.shows_realtor_buyer
        ),
        finishShowStatus = when (tabStatus) {
            // Uses the same tab-to-label mapping as the customer preview. Keep the two in step if
            // either changes.
            ShowsTabStatus.ENDED -> ShowStatus.ENDED.secondaryRes
            ShowsTabStatus.CANCELED -> ShowStatus.CANCELED.secondaryRes
            else -> null
        }?.let { resourceManager.getString(it) },
        statusDate = null,
        hasInactiveStatus = (ticketStatus != null && ticketStatus != TicketStatus.ACTIVE),
        isNewComplex = housingComplexId.isNotNullOrZero(),
        objectStatusRes = if (ticketType != null && ticketStatus != null) TicketStatus.get(ticketStatus.id, ticketType).res else null,
        isMyObject = false,
        isReadyForDeposit = isReadyForDeposit,
        isStateSelect = isSelectMode,
        isWithoutClient = clientFullName?.isEmpty() ?: true
    )

    /**
     * {@param isCustomerShows} stores the opposite ticket id instead of [ticketId]
     */
    fun toDb(ticketId: Long, isCustomerShows: Boolean) = ShowEntity(
        id = id,
        tabStatus = tabStatus.id,
        ticketId = ticketId,
        ticketType = ticketType?.id,
        clientName = clientFullName,
        showDate = showDate,
        note = note,
        objectTicketId = if (isCustomerShows) oppositeTicket.ticketId else ticketId,
        housingComplexId = housingComplexId,
        housingComplexName = housingComplexName,
        objectAddress = objectAddress,
        realtorId = specialistId,
        realtorName = specialistFullName,
        realtorPhone = specialistPhone,
        agency = agency,
        myValuation = myValuation,
        oppositeSideValuation = oppositeSideValuation,
        isOppositeSideCompleted = isOppositeSideCompleted,
        oppositeTicket = oppositeTicket
    )
}
