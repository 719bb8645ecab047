/*
 * Moves tickets between the stored entity and the domain model, and builds the detailed UI inside
 * an RxJava Single. The specialist is fetched only when the ticket names one. The result then goes
 * through PhotographingTicket.toUi.
 */
package com.quararo.ticketsries.data.photographing

import com.core.models.data.specialist.toEstateSpecialistUi
import com.core.models.data.ticket.Status
import com.core.models.data.ticket.ries.photographing.PhotographingTicketEntity
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.resources.ResourceManager
import com.quararo.catalogs.city.CityInteractor
import com.quararo.specialist.SpecialistInteractor
import io.reactivex.Single

/**
 * The status is found by matching the stored value against every Status entry. A null or unknown
 * value gives a null status.
 */
fun PhotographingTicketEntity.toDomain(): PhotographingTicket = PhotographingTicket(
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

	status = Status.values().find { it.value == status },
	isSuccessfullyClosed = isSuccessfullyClosed,
)

fun PhotographingTicket.combineWithSpecialistAndMapToUi(
	specialistInteractor: SpecialistInteractor,
	cityInteractor: CityInteractor,
	phoneNumberFormatter: PhoneNumberFormatter,
	resourceManager: ResourceManager,
	onPhoneNumberClick: (String) -> Unit
): Single<PhotographingTicketUi> = specialistId
	?.takeIf { it != 0L }
	?.let { id ->
		specialistInteractor.getById(id).map {
			// The country code is looked up inside map from the specialist's cityId. Nothing is
			// cached.
			it.toEstateSpecialistUi(
				phoneNumberFormatter,
				cityInteractor.getCountryCodeByCityId(it.cityId)
			)
		}.map { toUi(resourceManager, it, phoneNumberFormatter, onPhoneNumberClick) }
	}
	?: Single.just(toUi(resourceManager, null, phoneNumberFormatter, onPhoneNumberClick))
