package com.mirarel.data.shows.domain

import com.core.models.data.shows.EventEntity
import com.core.models.data.shows.ShowCloseCriteria
import com.core.models.data.shows.ShowsEntity
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.shows.EntityType
import com.core.models.mnemonics.shows.ShowsStatus
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ResourceManager
import com.mirarel.R
import com.mirarel.features.shows.detail.status.VariantMark
import com.mirarel.features.shows.finish.`object`.ResultShows

/**
 * The preview mapper passes id to every item as showId; events keep their order through both
 * mappings.
 */
data class Shows(
    val id: Long,
    val events: List<Event>
)

fun ShowsEntity.toDomain() = Shows(
    id = id,
    events = events.map { it.toDomain() }
)

/**
 * type, markStatus, both review ids and objectClassKey stay null when stored as null; review ids
 * go through toInt before the ResultShows lookup. anotherMark is always created, even when every
 * anotherMark column is null, so callers using anotherMark?. get a ShowsSide with null fields
 * rather than null.
 */
fun EventEntity.toDomain() = Event(
    eventId = eventId,
    ticketId = ticketId,
    eventInfoId = eventInfoId,
    type = type?.let(EntityType::getByName),
    sellId = sellId,
    entityId = entityId,
    city = city,
    street = street,
    district = district,
    houseNum = houseNum,
    userId = userId,
    agencyName = agencyName,
    agencyFio = agencyFio,
    agencyPhone = agencyPhone,
    agencyComment = agencyComment,
    showingDate = showingDate,
    showingDateNote = showingDateNote,
    newComplexName = newComplexName,
    clientId = clientId,
    clientFullName = clientFullName,
    clientPhones = clientPhones,
    markStatus = markStatus?.let(ShowsStatus::getByName),
    markReview = markReviewId?.toInt()?.let(ResultShows::getById),
    markNote = markNote,
    statusDate = statusDate,
    created = created,
    criteria = criteria,
    objectId = objectId,
    objectClass = objectClassKey?.let(EstateClass::get),
    porch = porch,
    anotherMark = ShowsSide(
        ticketId = anotherMarkTicketId,
        typeId = anotherMarkTypeId,
        typeName = anotherMarkTypeName,
        staffId = anotherMarkStaffId,
        staffPhone = anotherMarkStaffPhone,
        staffFio = anotherMarkStaffFio,
        staffPositionId = anotherMarkStaffPositionId,
        staffPositionName = anotherMarkStaffPositionName,
        staffEmail = anotherMarkStaffEmail,
        staffPhoto = anotherMarkStaffPhoto,
        status = anotherMarkStatus,
        clientId = anotherMarkClientId,
        clientFio = anotherMarkClientFio,
        markStatus = anotherMarkMarkStatus?.let(ShowsStatus::getByName),
        markReview = anotherMarkReviewId?.toInt()?.let(ResultShows::getById),
        markNote = anotherMarkMarkNote,
        markStatusDate = anotherMarkMarkStatusDate,
        markCreated = anotherMarkMarkCreated,
        markCriteria = anotherMarkMarkCriteria,
        showingDate = anotherMarkShowingDate,
        showingDateNote = anotherMarkShowingDateNote,
    ),
    startDate = startDate,
    showMatrixDeal = showMatrixDeal,
    matrixDealTicketId = matrixDealTicketId
)

fun Shows.toDb() = ShowsEntity(
    id = id,
    events = events.map { event ->
        EventEntity(
            eventId = event.eventId,
            ticketId = event.ticketId,
            eventInfoId = event.eventInfoId,
            type = event.type?.let { it.key },
            sellId = event.sellId,
            entityId = event.entityId,
            city = event.city,
            street = event.street,
            district = event.district,
            houseNum = event.houseNum,
            userId = event.userId,
            agencyName = event.agencyName,
            agencyFio = event.agencyFio,
            agencyPhone = event.agencyPhone,
            agencyComment = event.agencyComment,
            showingDate = event.showingDate,
            showingDateNote = event.showingDateNote,
            newComplexName = event.newComplexName,
            clientId = event.clientId,
            clientFullName = event.clientFullName,
            clientPhones = event.clientPhones,
            markStatus = event.markStatus?.let { it.value },
            markReviewId = event.markReview?.reviewId,
            markNote = event.markNote,
            statusDate = event.statusDate,
            created = event.created,
            criteria = event.criteria,
            objectId = event.objectId,
            objectClassKey = event.objectInfo?.objectClass?.key ?: event.objectClass?.key,
            porch = event.porch,
            anotherMarkTicketId = event.anotherMark?.ticketId,
            anotherMarkReviewId = event.anotherMark?.markReview?.reviewId,
            anotherMarkTypeId = event.anotherMark?.typeId,
            anotherMarkTypeName = event.anotherMark?.typeName,
            anotherMarkStaffId = event.anotherMark?.staffId,
            anotherMarkStaffPhone = event.anotherMark?.staffPhone,
            anotherMarkStaffFio = event.anotherMark?.staffFio,
            anotherMarkStaffPositionId = event.anotherMark?.staffPositionId,
            anotherMarkStaffPositionName = event.anotherMark?.staffPositionName,
            anotherMarkStaffEmail = event.anotherMark?.staffEmail,
            anotherMarkStaffPhoto = event.anotherMark?.staffPhoto,
            anotherMarkStatus = event.anotherMark?.status,
            anotherMarkClientId = event.anotherMark?.clientId,
            anotherMarkClientFio = event.anotherMark?.clientFio,
            anotherMarkMarkStatus = event.anotherMark?.markStatus?.value,
            anotherMarkMarkNote = event.anotherMark?.markNote,
            anotherMarkMarkStatusDate = event.anotherMark?.markStatusDate,
            anotherMarkMarkCreated = event.anotherMark?.markCreated,
            anotherMarkMarkCriteria = event.anotherMark?.markCriteria,
            anotherMarkShowingDate = event.anotherMark?.showingDate,
            anotherMarkShowingDateNote = event.anotherMark?.showingDateNote,
            startDate = event.startDate,
            matrixDealTicketId = event.matrixDealTicketId,
            showMatrixDeal = event.showMatrixDeal
        )
    }
)

/**
 * All four fields are chosen by the same VariantMark, so a result never mixes own and other-side
 * data.
 */
fun Event.toResultUi(
    resourceManager: ResourceManager,
    type: VariantMark,
    listCriteria: List<ShowCloseCriteria>,
    isFromBuyer: Boolean,
): ShowsResultData {
    return ShowsResultData(
        status = getStatusByType(resourceManager, type),
        impression = getImpressionByType(resourceManager, type, isFromBuyer),
        comments = getCriteriaByType(type, listCriteria),
        userComment = getCommentByType(type),
    )
}

private fun Event.getCommentByType(type: VariantMark): String? {
    return when(type) {
        is VariantMark.Your -> markNote
        is VariantMark.Another -> anotherMark?.markNote
    }
}

private fun Event.getCriteriaByType(
    type: VariantMark,
    listCriteria: List<ShowCloseCriteria>
): List<String>? {
    return when(type) {
        is VariantMark.Your -> getCriteriaCloseShow(criteria, listCriteria)
        is VariantMark.Another -> getCriteriaCloseShow(anotherMark?.markCriteria, listCriteria)
    }
}

/**
 * Text appears for Your when isFromBuyer is true and for Another when it is false; the other two
 * combinations give null.
 */
private fun Event.getImpressionByType(
    resourceManager: ResourceManager,
    type: VariantMark,
    isFromBuyer: Boolean,
): String? {
    return when(type) {
        is VariantMark.Your -> if (isFromBuyer) markStatus.getMessageByImpression(resourceManager) else null
        is VariantMark.Another -> if (!isFromBuyer) anotherMark?.markStatus.getMessageByImpression(resourceManager) else null
    }
}

/**
 * The receiver is nullable so anotherMark?.markStatus can be passed straight in; null and every
 * status other than like or dislike give null.
 */
private fun ShowsStatus?.getMessageByImpression(resourceManager: ResourceManager): String? = when (this) {
    ShowsStatus.SUCCESS_WITH_LIKE -> resourceManager.getString(R.string.shows_client_liked)
    ShowsStatus.SUCCESS_WITH_DISLIKE -> resourceManager.getString(R.string.shows_client_disliked)
    else -> null
}

/**
 * For Another, a null anotherMark makes both arguments null, and getStatus then returns an empty
 * string.
 */
private fun Event.getStatusByType(
    resourceManager: ResourceManager,
    type: VariantMark
): String {
    return when(type) {
        is VariantMark.Your -> getStatus(markStatus, statusDate, resourceManager)
        is VariantMark.Another -> getStatus(anotherMark?.markStatus, anotherMark?.markStatusDate, resourceManager)
    }
}

// Joins the status text and the formatted status date with ": "
private fun getStatus(
    markStatus: ShowsStatus?,
    markStatusDate: String?,
    resourceManager: ResourceManager
): String {
    // Example: a status and a date give "status text: converted date"; only one gives that text
    // alone with no separator; neither gives an empty string. A new FastDateConverter is made on
    // each call.
    return mutableListOf<String>().apply {
        if (markStatus != null) add(resourceManager.getString(markStatus.mainStringRes))
        if (markStatusDate != null) add(FastDateConverter(resourceManager).convert(markStatusDate))
    }.joinToString(": ")
}

// Maps criteria ids to the names of matching close criteria, skipping unknown ids
private fun getCriteriaCloseShow(criteriaIds: List<String>?, listCriteria: List<ShowCloseCriteria>): List<String>? {
    // id.toLong() throws NumberFormatException for an id that is not a number, so stored criteria
    // ids must be numeric; when ids repeat, find takes the first match, and a null id list gives
    // null rather than an empty list.
    return criteriaIds?.mapNotNull { id ->
        val criterion = listCriteria.find { it.id == id.toLong() }
        criterion?.name
    }
}
