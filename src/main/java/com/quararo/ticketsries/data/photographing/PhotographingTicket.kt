package com.quararo.ticketsries.data.photographing

import com.core.models.data.specialist.SpecialistPreviewUi
import com.core.models.data.ticket.Status
import com.core.models.data.ticket.getExtendedStatusForClosed
import com.core.models.data.ticket.ries.TicketNote
import com.core.models.data.ticket.ries.photographing.PhotographingTicketClient
import com.core.models.data.ticket.ries.photographing.PhotographingTicketEntity
import com.core.models.data.ticket.ries.photographing.PhotographingTicketEstate
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.makePhonesClickable
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.photographing.client.toUi
import com.quararo.ticketsries.data.photographing.estate.toUi
import java.util.Date

data class PhotographingTicket(
	private val id: Long,
	val parentId: Long?,
	private val client: PhotographingTicketClient?,
	val estate: PhotographingTicketEstate?,
	private val dateTime: Date?,
	val specialistId: Long?,

	private val isNeedToCallClient: Boolean,
	private val isNeedToCallRealtor: Boolean,
	private val isNeedToCallLodgers: Boolean,

	val notes: List<TicketNote>,
	private val commentFromRealtor: String?,

	private val status: Status?,
	private val isSuccessfullyClosed: Boolean?,
) {

	fun toPreviewUi(resourceManager: ResourceManager): PhotographingTicketPreviewUi {
		// The address is the first part of what getAddress returns. The not-selected text is used
		// when there is no estate or that part is null.
		val address = estate?.getAddress(resourceManager)?.first ?: resourceManager.getString(R.string.objects_address_not_selected)
		// Midnight means no time was set; a missing date yields no time at all
		val time = dateTime?.convertBySDF("HH:mm")
			?.let { (if (it == "00:00") null else it) ?: resourceManager.getString(R.string.photographing_empty_time) }

		return PhotographingTicketPreviewUi(
			id = id,
			clientFio = client?.fio?.toString(),
			time = time,
			address = address
		)
	}

	fun toUi(
		resourceManager: ResourceManager,
		specialist: SpecialistPreviewUi?,
		phoneNumberFormatter: PhoneNumberFormatter,
		onPhoneNumberClick: (String) -> Unit
	) = PhotographingTicketUi(
		id = id,
		dateTime = dateTime?.let {
			// A new converter is built on each call. A null date turns into the not-specified text
			// rather than null.
			FastDateConverter(resourceManager).convert(
				it,
				DateFormatVariables.DEFAULT
			)
		} ?: resourceManager.getString(R.string.shared_not_specified),
		estate = estate?.toUi(resourceManager),
		specialist = specialist,

		commentsFromRealtor = buildList {
			// The order is fixed: the three call flags, then one free-text comment. The realtor's
			// comment wins whenever it is non-null, even if it is blank. The estate comment is
			// used only when the realtor's comment is null. For example, only isNeedToCallClient
			// true with commentFromRealtor null and an estate comment gives two entries. Each
			// entry then gets a bullet and a non-breaking space, and its phone numbers become
			// clickable.
			if (isNeedToCallClient) add(resourceManager.getString(R.string.photographing_customer_relations))
			if (isNeedToCallRealtor) add(resourceManager.getString(R.string.photographing_contact_realtor))
			if (isNeedToCallLodgers) add(resourceManager.getString(R.string.photographing_communication_with_tenant))
			(commentFromRealtor ?: estate?.comment)?.let(::add)
		}.map { "•\u00A0$it".makePhonesClickable(phoneNumberFormatter, onPhoneNumberClick) },

		client = client?.toUi(),
		notesCount = notes.size,
		status = status?.let { it.getExtendedStatusForClosed(isSuccessfullyClosed, resourceManager) }
	)

	fun toDb() = PhotographingTicketEntity(
		id = id,
		parentId = parentId,
		client = client,
		estate = estate,
		dateTime = dateTime,
		specialistId = specialistId,

		isNeedToCallClient = isNeedToCallClient,
		isNeedToCallRealtor = isNeedToCallRealtor,
		isNeedToCallLodgers = isNeedToCallLodgers,

		notes = notes,
		commentFromRealtor = commentFromRealtor,

		status = status?.value,
		isSuccessfullyClosed = isSuccessfullyClosed,
	)

	/**
	 * The empty companion gives extension functions a PhotographingTicket.Companion receiver.
	 */
	companion object
}
