/*
 * Carries one show record: the object fields handed to BaseShow, plus private client, specialist,
 * agency, valuation and opposite-ticket data. toDb flattens it into a ShowEntity, with the ticket
 * id, type and address supplied by the caller. toPreviewUi builds a ShowItemPreviewUi, resolving
 * text through the given ResourceManager. Equality, hashing and text form are written out by hand
 * over all 27 constructor properties.
 */
package com.veltario.models.data.shows.objectshow

import com.core.models.space.data.address.Address
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.numbers.orZero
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
 * Only the first nine properties are passed to BaseShow; the private ones are read only by the
 * methods below.
 */
data class ObjectShow(
	val id: Long,
	override val ticketId: Long?,
	override val objectClass: ObjectClass?,
	override val objectType: ObjectType?,
	override val numRooms: Int?,
	override val square: Float?,
	override val landSquare: Float?,
	override val fullObjectAddress: Address?,
	val objectPhotoUrl: String?,
	private val tabStatus: ShowsTabStatus,
	private val ticketTypeId: Long?,
	private val ticketStatusId: Long?,
	private val isCompleted: Boolean?,
	private val isReadyForDeposit: Boolean,
	private val clientFullName: String?,
	private val clientPhone: String?,
	private val showDate: Date?,
	private val objectUrl: String?,
	private val note: String?,
	private val myValuation: ShowValuation,
	private val specialistId: Long?,
	private val specialistFullName: String?,
	private val specialistPhone: String?,
	private val agency: String?,
	private val oppositeSideValuation: ShowValuation,
	private val isOppositeSideCompleted: Boolean?,
	private val oppositeTicket: TicketInfo
) : BaseShow(id, ticketId, objectClass, objectType, numRooms, square, landSquare, fullObjectAddress, objectPhotoUrl) {

	/**
	 * The ticketId parameter shadows the property, so both ticketId and objectTicketId receive the
	 * caller's value. tabStatus and ticketType are stored as their ids, the specialist fields fill
	 * the realtor columns, and the valuations and opposite ticket are passed as whole objects.
	 */
	fun toDb(ticketId: Long, ticketType: TicketType, objectAddress: String?) = ShowEntity(
		id = id,
		tabStatus = tabStatus.id,
		ticketId = ticketId,
		ticketType = ticketType.id,
		clientName = clientFullName,
		clientPhone = clientPhone,
		showDate = showDate,
		note = note,
		objectTicketId = ticketId,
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
	 * Whether agency passes isNotNullOrEmpty decides isOtherAgency, the title and the description
	 * together. For example, agency = null and specialistFullName = null gives isOtherAgency
	 * false, title "" and the shows_realtor_buyer text. The row's ticketId comes from
	 * oppositeTicket through orZero, not from this show's own ticketId.
	 */
	fun toPreviewUi(
		resourceManager: ResourceManager,
		isSelectMode: Boolean
	) = ShowItemPreviewUi(
		id = id,
		objectPhotoUrl = objectPhotoUrl,
		isOtherAgency = agency.isNotNullOrEmpty(),
		showDate = showDate,
		title = if (agency.isNotNullOrEmpty()) agency.orEmpty() else specialistFullName.orEmpty(),
		description = resourceManager.getString(
			if (agency.isNotNullOrEmpty()) {
				R.string.shared_estate_agency
			} else {
				R.string.shows_realtor_buyer
			}
		),
		finishShowStatus = when (tabStatus) {
			// Only the ENDED and CANCELED tabs yield a finish label, from the matching ShowStatus
			// secondaryRes; any other tab gives null, so getString is skipped.
			ShowsTabStatus.ENDED -> ShowStatus.ENDED.secondaryRes
			ShowsTabStatus.CANCELED -> ShowStatus.CANCELED.secondaryRes
			else -> null
		}?.let { resourceManager.getString(it) },
		statusDate = null,
		hasInactiveStatus = ticketStatusId.isNotNullOrZero()
		&& ticketStatusId != TicketStatus.ACTIVE.id,
		isNewComplex = false,
		objectStatusRes = ticketTypeId?.let { typeId ->
			val type = TicketType.get(typeId)
			// objectStatusRes is null when either ticketTypeId or ticketStatusId is null, and
			// TicketType.get runs before ticketStatusId is checked. Above, hasInactiveStatus is
			// true only when ticketStatusId passes isNotNullOrZero and differs from
			// TicketStatus.ACTIVE.id, so null gives false.
			ticketStatusId?.let {
				TicketStatus.get(
					it,
					type
				).res
			}
		},
		isMyObject = false,
		isReadyForDeposit = isReadyForDeposit,
		isStateSelect = isSelectMode,
		isWithoutClient = clientFullName.isNullOrEmpty(),
		ticketId = oppositeTicket.ticketId.orZero()
	)

	/**
	 * Compares every constructor property in declaration order and returns at the first mismatch;
	 * BaseShow's equals is never consulted.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ObjectShow) return false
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
		if (ticketTypeId != other.ticketTypeId) return false
		if (ticketStatusId != other.ticketStatusId) return false
		if (isCompleted != other.isCompleted) return false
		if (isReadyForDeposit != other.isReadyForDeposit) return false
		if (clientFullName != other.clientFullName) return false
		if (clientPhone != other.clientPhone) return false
		if (showDate != other.showDate) return false
		if (objectUrl != other.objectUrl) return false
		if (note != other.note) return false
		if (myValuation != other.myValuation) return false
		if (specialistId != other.specialistId) return false
		if (specialistFullName != other.specialistFullName) return false
		if (specialistPhone != other.specialistPhone) return false
		if (agency != other.agency) return false
		if (oppositeSideValuation != other.oppositeSideValuation) return false
		if (isOppositeSideCompleted != other.isOppositeSideCompleted) return false
		if (oppositeTicket != other.oppositeTicket) return false
		return true
	}

	/**
	 * Folds the same 27 properties as equals, multiplying by 31 at each step and counting nulls as
	 * 0. For example, id = 5 starts at 5, then a null ticketId gives 31 * 5 + 0 = 155.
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
		result = 31 * result + (ticketTypeId?.hashCode() ?: 0)
		result = 31 * result + (ticketStatusId?.hashCode() ?: 0)
		result = 31 * result + (isCompleted?.hashCode() ?: 0)
		// The non-null flag adds 1 for true and 0 for false.
		result = 31 * result + (if (isReadyForDeposit) 1 else 0)
		result = 31 * result + (clientFullName?.hashCode() ?: 0)
		result = 31 * result + (clientPhone?.hashCode() ?: 0)
		result = 31 * result + (showDate?.hashCode() ?: 0)
		result = 31 * result + (objectUrl?.hashCode() ?: 0)
		result = 31 * result + (note?.hashCode() ?: 0)
		result = 31 * result + myValuation.hashCode()
		result = 31 * result + (specialistId?.hashCode() ?: 0)
		result = 31 * result + (specialistFullName?.hashCode() ?: 0)
		result = 31 * result + (specialistPhone?.hashCode() ?: 0)
		result = 31 * result + (agency?.hashCode() ?: 0)
		result = 31 * result + oppositeSideValuation.hashCode()
		result = 31 * result + (isOppositeSideCompleted?.hashCode() ?: 0)
		result = 31 * result + oppositeTicket.hashCode()
		return result
	}

	/**
	 * Names every constructor property in declaration order, private ones included.
	 */
	override fun toString(): String {
		return "ObjectShow(id=$id, ticketId=$ticketId, objectClass=$objectClass, objectType=$objectType, numRooms=$numRooms, square=$square, landSquare=$landSquare, fullObjectAddress=$fullObjectAddress, objectPhotoUrl=$objectPhotoUrl, tabStatus=$tabStatus, ticketTypeId=$ticketTypeId, ticketStatusId=$ticketStatusId, isCompleted=$isCompleted, isReadyForDeposit=$isReadyForDeposit, clientFullName=$clientFullName, clientPhone=$clientPhone, showDate=$showDate, objectUrl=$objectUrl, note=$note, myValuation=$myValuation, specialistId=$specialistId, specialistFullName=$specialistFullName, specialistPhone=$specialistPhone, agency=$agency, oppositeSideValuation=$oppositeSideValuation, isOppositeSideCompleted=$isOppositeSideCompleted, oppositeTicket=$oppositeTicket)"
	}
}
