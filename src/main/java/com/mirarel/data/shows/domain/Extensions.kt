/*
 * Turns a Shows group and its events into preview models for the shows list, with isCustomer
 * switching which fields make up titles and descriptions. Shows.toPreviewUi builds one header from
 * the group's events and one item per event through Event.toPreviewUi. Both draw text from two
 * builders: getEstateDescription joins estate facts with " • " and getAddress joins address parts
 * with ", ".
 */
package com.mirarel.data.shows.domain

import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateStatus
import com.core.models.mnemonics.estate.getStatusResForShows
import com.core.models.mnemonics.shows.ShowsStatus
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.numbers.getFormatAsIntOrFloat
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.shows.list.uimodels.MainInfoHeaderPreviewUi
import com.veltario.models.data.shows.list.uimodels.ShowItemPreviewUi
import com.veltario.models.data.shows.list.uimodels.ShowMainInfoPreviewUi
import com.mirarel.R

fun Shows.toPreviewUi(
    isCustomer: Boolean,
    userId: Long,
    resourceManager: ResourceManager,
    isSelectMode: Boolean
): ShowMainInfoPreviewUi {
    // An empty events list gives no items and a header with the fallback title and a null
    // subtitle.
    return ShowMainInfoPreviewUi(
        mainInfoHeader = toMainInfoHeaderPreviewUi(isCustomer, resourceManager),
        showItems = events.map {
            it.toPreviewUi(
                isCustomer = isCustomer,
                userId = userId,
                showId = id,
                resourceManager = resourceManager,
                isSelectMode = isSelectMode
            )
        }
    )
}

private fun Shows.toMainInfoHeaderPreviewUi(
    isCustomer: Boolean,
    resourceManager: ResourceManager
): MainInfoHeaderPreviewUi {
    val title = getTitle(isCustomer, resourceManager)
    val subtitle = getSubtitle(isCustomer, resourceManager)

    return MainInfoHeaderPreviewUi(title = title, subtitle = subtitle)
}

/**
 * A non-customer title uses the first event that has objectInfo, which need not be the first
 * event, and passes a null objectId so no number part appears. A customer title uses only the
 * first event's client name, falling back when there is no event or the name is null but not when
 * it is empty.
 */
private fun Shows.getTitle(isCustomer: Boolean, resourceManager: ResourceManager): String {
    return if (!isCustomer) {
        events.firstNotNullOfOrNull { it.objectInfo }
            ?.getEstateDescription(isCustomer, null, resourceManager)
            ?: resourceManager.getString(R.string.shared_object)
    } else {
        events.firstOrNull()?.clientFullName ?: resourceManager.getString(R.string.shared_client_not_specified)
    }
}

/**
 * getAddress never returns null, so a non-customer subtitle is null only when there are no events
 * and may carry an empty address; a customer subtitle is null unless the first event's client name
 * is non-empty.
 */
private fun Shows.getSubtitle(isCustomer: Boolean, resourceManager: ResourceManager): String? {
    return if (isCustomer) {
        resourceManager.getString(R.string.shared_shows_ticket_preview_client, this.id)
            .takeIf { events.firstOrNull()?.clientFullName.isNotNullOrEmpty() }
    } else {
        events.firstOrNull()?.let { ev ->
            ev.getAddress(resourceManager)?.let { address ->
                resourceManager.getString(R.string.tickets_preview_status, this.id, address)
            }
        }
    }
}

fun Event.toPreviewUi(
    isCustomer: Boolean,
    userId: Long,
    showId: Long,
    resourceManager: ResourceManager,
    isSelectMode: Boolean
): ShowItemPreviewUi {
    // finishShowStatus is null for a null or NOT_YET_CLOSED markStatus; hasInactiveStatus is also
    // true when objectInfo or its status is null; isMyObject compares the userId argument with the
    // event's own userId through the labeled this and is false for non-customers.
    return ShowItemPreviewUi(
        id = this.eventId,
        ticketId = this.ticketId.orZero(),
        showId = showId,
        eventInfoId = this.eventInfoId.orZero(),
        objectPhotoUrl = objectInfo?.objectPhotoUrl,
        title = getTitle(isCustomer, resourceManager).orEmpty(),
        description = getDescription(isCustomer, resourceManager),
        isOtherAgency = agencyName.isNotNullOrEmpty(),
        showDate = startDate?.convertBySDF("yyyy-MM-dd HH:mm:ss"),
        finishShowStatus = markStatus?.takeIf { it != ShowsStatus.NOT_YET_CLOSED }?.secondaryStringRes?.let {
            resourceManager.getString(
                it
            )
        },
        statusDate = statusDate?.convertBySDF("yyyy-MM-dd HH:mm:ss"),
        hasInactiveStatus = objectInfo?.objectStatus != EstateStatus.ACTIVE,
        objectStatusRes = objectInfo?.objectStatus?.getStatusResForShows(),
        isNewComplex = newComplexName
            .isNotNullOrEmpty(),
        isMyObject = isCustomer && (userId == this@toPreviewUi.userId),
        isReadyForDeposit = isReadyForDeposit,
        isStateSelect = isSelectMode,
        isWithoutClient = clientFullName.isNullOrEmpty(),
        isSelected = false
    )
}

/**
 * Customer priority is new complex name, agency name, then address, which may be empty;
 * non-customer priority is agency name, then the other side's staffFio, else an empty string.
 */
private fun Event.getTitle(
    isCustomer: Boolean,
    resourceManager: ResourceManager
): String? = if (isCustomer) {
    this.newComplexName.takeIf { it.isNotNullOrEmpty() } ?: agencyName.takeIf { it.isNotNullOrEmpty() }
    ?: this.getAddress(resourceManager)
} else {
    agencyName.takeIf { it.isNotNullOrEmpty() } ?: anotherMark?.staffFio.orEmpty()
}

/**
 * For a customer the description complements getTitle: the address after a new complex name, the
 * address or else agencyObjectAddress after an agency name, and otherwise the estate description
 * numbered with sellId.
 */
private fun Event.getDescription(
    isCustomer: Boolean,
    resourceManager: ResourceManager
): String? {
    return if (isCustomer) {
        if (newComplexName.isNotNullOrEmpty()) {
            getAddress(resourceManager)
        } else if (agencyName.isNotNullOrEmpty()) {
            // getAddress yields an empty string rather than null, so this emptiness check is what
            // lets agencyObjectAddress be used.
            getAddress(resourceManager).takeIf { it.isNotNullOrEmpty() } ?: agencyObjectAddress
        } else {
            objectInfo?.getEstateDescription(isCustomer, this.sellId, resourceManager)
        }
    } else {
        resourceManager.getString(if (agencyName.isNotNullOrEmpty()) R.string.shared_estate_agency else R.string.shows_realtor_buyer)
    }
}

/**
 * Parts come in a fixed order: the number only for a customer with a non-null objectId, the type,
 * then class facts; no parts gives an empty string. Example: a FLATS object with a type, isStudio
 * false, numRooms 2 and square 54.5 gives "type • rooms • square".
 */
private fun ObjectInfo.getEstateDescription(
    isCustomer: Boolean,
    objectId: Long?,
    resource: ResourceManager
): String {
    val descriptionParts = mutableListOf<String>()

    objectId?.takeIf { isCustomer }?.let {
        descriptionParts += resource.getStringWithArgs(
            R.string.shared_one_number,
            it
        )
    }

    objectType?.let { type -> descriptionParts += resource.getStringWithArgs(type.stringRes) }

    // Studio overrides numRooms; a null objectClass or any unlisted class adds no facts here.
    when (objectClass) {
        EstateClass.FLATS -> {
            if (isStudio) descriptionParts += resource.getStringWithArgs(R.string.shared_studio)
            else numRooms?.let { descriptionParts += resource.getStringWithArgs(R.string.objects_estate_rooms_count, it) }
            square?.let { descriptionParts += resource.getStringWithArgs(
                R.string.shared_square,
                it.getFormatAsIntOrFloat()
            ) }
        }

        EstateClass.COMMERCIAL -> {
            square?.let { descriptionParts += resource.getStringWithArgs(
                R.string.shared_square,
                it.getFormatAsIntOrFloat()
            ) }
        }

        EstateClass.COTTAGES -> {
            landSquare?.let { descriptionParts += resource.getStringWithArgs(
                R.string.objects_estate_square_land,
                it.getFormatAsIntOrFloat()
            ) }
        }

        EstateClass.GARAGES -> {
            square?.let { descriptionParts += resource.getStringWithArgs(
                R.string.shared_square,
                it.getFormatAsIntOrFloat()
            ) }
        }

        else -> Unit
    }

    return descriptionParts.joinToString(separator = " • ")
}

/**
 * The spread operator passes the varargs to getString as separate arguments, not as one array;
 * getAddressStringWithArgs does the same.
 */
private fun ResourceManager.getStringWithArgs(id: Int, vararg args: Any): String = getString(id, *args)

private fun ResourceManager.getAddressStringWithArgs(id: Int, vararg args: Any): String = getString(id, *args)

/**
 * Each part prefers objectInfo and falls back field by field to the event's own district, street
 * and house, while tract comes only from objectInfo; with no parts the result is an empty string,
 * never null.
 */
private fun Event.getAddress(
    resource: ResourceManager
): String? {
    val addressParts = mutableListOf<String>()

    val objInfo = this.objectInfo

    val district = objInfo?.district ?: this.district
    if (district != null) addressParts += district

    objInfo?.tract?.let { addressParts += it }

    val street = objInfo?.street ?: this.street
    if (street != null) {
        val originalStreet = street

        val simpleStreet = resource.getAddressStringWithArgs(R.string.shared_street_simple)
        val dotStreet = resource.getAddressStringWithArgs(R.string.shared_street)

        val containsSimpleStreet = originalStreet.contains(simpleStreet, ignoreCase = true)
        val replaceSimpleStreetWithDotStreet = originalStreet.replace(simpleStreet, dotStreet, ignoreCase = true)

        // Matching ignores case, and the shared_street check comes first, so a street already
        // holding that text is kept; one holding the shared_street_simple text gets every match
        // replaced, and any other is wrapped in the shared_street_name template.
        val formattedStreet = when {
            originalStreet.contains(dotStreet, ignoreCase = true) -> originalStreet
            containsSimpleStreet -> replaceSimpleStreetWithDotStreet
            else -> resource.getAddressStringWithArgs(R.string.shared_street_name, originalStreet)
        }
        addressParts += formattedStreet
    }

    val house = objInfo?.house ?: this.houseNum
    if (house != null) addressParts += house

    return addressParts.joinToString(separator = ", ")
}
