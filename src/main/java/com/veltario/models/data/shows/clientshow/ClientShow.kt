/*
 * Models one show on the client side and turns it into either a database row or a list item. The
 * constructor passes the object fields (ticket, class, type, rooms, areas, address and photo) up
 * to BaseShow and keeps the rest itself. toDb copies a subset of these fields, plus values
 * supplied by the caller, into a ShowEntity. toPreviewUi picks the title, description and badges
 * for the list from the same fields. Because this is a plain class, equals, hashCode and toString
 * are written by hand, and each of them covers every constructor property.
 */
package com.veltario.models.data.shows.clientshow

import com.core.models.space.data.address.Address
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.shows.BaseShow
import com.veltario.models.data.shows.list.ShowEntity
import com.veltario.models.data.shows.list.uimodels.ShowItemPreviewUi
import com.veltario.models.data.shows.ticketinfo.TicketInfo
import com.veltario.models.data.shows.valuation.ShowValuation
import com.veltario.models.mnemonic.shows.ShowStatus
import com.veltario.models.mnemonic.shows.ShowsTabStatus
import java.util.Date

class ClientShow(
    val id: Long,
    override val ticketId: Long?,
    override val objectClass: ObjectClass?,
    override val objectType: ObjectType?,
    override val numRooms: Int?,
    override val square: Float?,
    override val landSquare: Float?,
    override val fullObjectAddress: Address?,
    val objectPhotoUrl: String?,
    val tabStatus: ShowsTabStatus,
    /*
     * Сделан показ
     * */
    val isCompleted: Boolean?,
    val isReadyForDeposit: Boolean,
    val housingComplexId: Long?,
    val housingComplexName: String?,
    val showDate: Date?,
    val objectAddress: String?,
    val objectUrl: String?,
    val note: String?,
    val myValuation: ShowValuation,
    val specialistId: Long?,
    val clientFullName: String?,
    val specialistFullName: String?,
    val specialistPhone: String?,
    val agency: String?,
    val oppositeSideValuation: ShowValuation,
    /*
     * На стороне риэлтора
     * */
    val isOppositeSideCompleted: Boolean?,
    val oppositeTicket: TicketInfo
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
     * The first eight arguments are positional, so their order must match ShowEntity's
     * constructor. The clientFullName parameter shadows the property of the same name, so the row
     * gets the caller's value. tabStatus and ticketType are stored by id, and a null ticketType
     * gives null. Object class, type, areas, photo, isCompleted, isReadyForDeposit and
     * housingComplexName are not passed here.
     */
    fun toDb(
        mainTicketId: Long?,
        ticketType: TicketType?,
        clientFullName: String?,
        clientPhone: String?
    ) = ShowEntity(
        id,
        tabStatus.id,
        mainTicketId,
        ticketType?.id,
        clientFullName,
        clientPhone,
        showDate,
        note,
        objectTicketId = ticketId,
        housingComplexId = housingComplexId,
        objectAddress = objectAddress,
        objectUrl = objectUrl,
        realtorId = specialistId,
        realtorName = specialistFullName,
        realtorPhone = specialistPhone,
        agency = agency,
        myValuation = myValuation,
        oppositeSideValuation = oppositeSideValuation,
        isOppositeSideCompleted = isOppositeSideCompleted,
        oppositeTicket = oppositeTicket
    )

    /**
     * Builds the list row for the given user and selection mode. The result's ticketId comes from
     * oppositeTicket, with orZero applied, and isOtherAgency follows whether agency passes
     * isNotNullOrEmpty. For example, a show with no complex name and no agency takes its address
     * as the title; a show with a complex name takes that name as the title and the address as the
     * description.
     */
    fun toPreviewUi(ticketId: Long?, resourceManager: ResourceManager, userId: Long, isSelectMode: Boolean): ShowItemPreviewUi {
        // isMyObject is true only when specialistId is non-null and equals userId.
        // hasInactiveStatus needs a status id that passes isNotNullOrZero and differs from
        // TicketStatus.ACTIVE.id. statusDate is always null here.
        return ShowItemPreviewUi(
            id = id,
            objectPhotoUrl = objectPhotoUrl,
            isOtherAgency = agency.isNotNullOrEmpty(),
            showDate = showDate,
            title = when {
                housingComplexName.isNotNullOrEmpty() -> housingComplexName.orEmpty()        // Наше ЖК
                agency.isNotNullOrEmpty() -> agency.orEmpty()                                // Или чужое агенство
                else -> getAddress(resourceManager).orEmpty()                      // Или адрес объекта из тикета
            },
            description = if (!housingComplexName.isNotNullOrEmpty() && !agency.isNotNullOrEmpty()) {
                // This branch is taken only when the title fell back to the address, so the
                // description shows the estate details instead of repeating the address.
                getEstateDescription(resourceManager)
            } else {
                getAddress(resourceManager)
            },
            finishShowStatus = when (tabStatus) {
                // Only the ENDED and CANCELED tabs get a finishing label, read from the matching
                // ShowStatus secondaryRes. A null resource id, or any other tab, leaves the label
                // null.
                ShowsTabStatus.ENDED -> ShowStatus.ENDED.secondaryRes?.let { resourceManager.getString(it) }
                ShowsTabStatus.CANCELED -> ShowStatus.CANCELED.secondaryRes?.let { resourceManager.getString(it) }
                else -> null
            },
            statusDate = null,
            hasInactiveStatus = oppositeTicket.statusId.isNotNullOrZero() &&
                oppositeTicket.statusId != TicketStatus.ACTIVE.id,
            isNewComplex = housingComplexId.isNotNullOrZero(),       // для контекстных действий
            objectStatusRes = oppositeTicket.typeId?.let { typeId ->
                val type = TicketType.get(typeId)
                // The status is resolved against the opposite ticket's type, so it stays null
                // unless both typeId and statusId are present.
                oppositeTicket.statusId?.let { statusId -> TicketStatus.get(statusId, type).res }
            },
            isMyObject = specialistId?.equals(userId) == true,                        // Мой специалист
            isWithoutClient = clientFullName.isNullOrEmpty(),
            isReadyForDeposit = isReadyForDeposit,
            isStateSelect = isSelectMode,
            ticketId = oppositeTicket.ticketId.orZero()               // Заявка на чужой стороне
        )
    }

    /**
     * Compares every constructor property, including those passed to BaseShow. A new property must
     * be added here, to hashCode and to toString to keep all three in step.
     */
    override fun equals(other: Any?): Boolean {
        // The same instance short-circuits all field checks.
        if (this === other) return true
        // Null and any other type are unequal. ClientShow is final, so no subclass can break
        // symmetry.
        if (other !is ClientShow) return false

        if (id != other.id) return false
        if (ticketId != other.ticketId) return false
        if (objectClass != other.objectClass) return false
        if (objectType != other.objectType) return false
        if (numRooms != other.numRooms) return false
        if (square != other.square) return false
        if (landSquare != other.landSquare) return false
        if (fullObjectAddress != other.fullObjectAddress) return false
        if (objectPhotoUrl != other.objectPhotoUrl) return false
        if (tabStatus != other.tabStatus) return false
        if (isCompleted != other.isCompleted) return false
        if (isReadyForDeposit != other.isReadyForDeposit) return false
        if (housingComplexId != other.housingComplexId) return false
        if (housingComplexName != other.housingComplexName) return false
        if (showDate != other.showDate) return false
        if (objectAddress != other.objectAddress) return false
        if (objectUrl != other.objectUrl) return false
        if (note != other.note) return false
        // The valuations and oppositeTicket are compared with their own equals, so the result
        // depends on those types.
        if (myValuation != other.myValuation) return false
        if (specialistId != other.specialistId) return false
        if (clientFullName != other.clientFullName) return false
        if (specialistFullName != other.specialistFullName) return false
        if (specialistPhone != other.specialistPhone) return false
        if (agency != other.agency) return false
        if (oppositeSideValuation != other.oppositeSideValuation) return false
        if (isOppositeSideCompleted != other.isOppositeSideCompleted) return false
        if (oppositeTicket != other.oppositeTicket) return false

        return true
    }

    /**
     * Folds the same properties as equals, using the multiplier 31, with a null property
     * contributing 0, so equal shows hash alike. Example: id = 1 starts the result at 1
     * (Long.hashCode of 1), and a null ticketId then gives 31 * 1 + 0 = 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (ticketId?.hashCode() ?: 0)
        result = 31 * result + (objectClass?.hashCode() ?: 0)
        result = 31 * result + (objectType?.hashCode() ?: 0)
        result = 31 * result + (numRooms?.hashCode() ?: 0)
        result = 31 * result + (square?.hashCode() ?: 0)
        result = 31 * result + (landSquare?.hashCode() ?: 0)
        result = 31 * result + (fullObjectAddress?.hashCode() ?: 0)
        result = 31 * result + (objectPhotoUrl?.hashCode() ?: 0)
        result = 31 * result + tabStatus.hashCode()
        result = 31 * result + (isCompleted?.hashCode() ?: 0)
        // The Boolean adds 1 for true and 0 for false.
        result = 31 * result + (if (isReadyForDeposit) 1 else 0)
        result = 31 * result + (housingComplexId?.hashCode() ?: 0)
        result = 31 * result + (housingComplexName?.hashCode() ?: 0)
        result = 31 * result + (showDate?.hashCode() ?: 0)
        result = 31 * result + (objectAddress?.hashCode() ?: 0)
        result = 31 * result + (objectUrl?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + myValuation.hashCode()
        result = 31 * result + (specialistId?.hashCode() ?: 0)
        result = 31 * result + (clientFullName?.hashCode() ?: 0)
        result = 31 * result + (specialistFullName?.hashCode() ?: 0)
        result = 31 * result + (specialistPhone?.hashCode() ?: 0)
        result = 31 * result + (agency?.hashCode() ?: 0)
        result = 31 * result + oppositeSideValuation.hashCode()
        result = 31 * result + (isOppositeSideCompleted?.hashCode() ?: 0)
        result = 31 * result + oppositeTicket.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints every property by name; showDate and the nested objects use their own toString.
        return "ClientShow(id=$id, ticketId=$ticketId, objectClass=$objectClass, objectType=$objectType, numRooms=$numRooms, square=$square, landSquare=$landSquare, fullObjectAddress=$fullObjectAddress, objectPhotoUrl=$objectPhotoUrl, tabStatus=$tabStatus, isCompleted=$isCompleted, isReadyForDeposit=$isReadyForDeposit, housingComplexId=$housingComplexId, housingComplexName=$housingComplexName, showDate=$showDate, objectAddress=$objectAddress, objectUrl=$objectUrl, note=$note, myValuation=$myValuation, specialistId=$specialistId, clientFullName=$clientFullName, specialistFullName=$specialistFullName, specialistPhone=$specialistPhone, agency=$agency, oppositeSideValuation=$oppositeSideValuation, isOppositeSideCompleted=$isOppositeSideCompleted, oppositeTicket=$oppositeTicket)"
    }
}
