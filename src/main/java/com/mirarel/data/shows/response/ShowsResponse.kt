package com.mirarel.data.shows.response

import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.shows.EntityType
import com.core.models.mnemonics.shows.ShowsStatus
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.string.empty
import com.google.gson.annotations.SerializedName
import com.mirarel.data.shows.domain.Event
import com.mirarel.data.shows.domain.Shows
import com.mirarel.features.shows.finish.`object`.ResultShows

data class ShowsResponse(
    @SerializedName("ticket_id", alternate = ["object_id"]) val id: String,
    @SerializedName("events") val events: List<EventResponse>,
    @SerializedName("address") val address: SellAddressResponse?
)

/**
 * The id and every present event, ticket, info, object and complex id go through toLong, which
 * throws on non-numeric text. The review id goes through toInt and throws the same way. Only a
 * missing event id defaults, to 0. The mark status and entity type fall back to an empty name when
 * absent.
 */
fun ShowsResponse.toDomain(): Shows {
    /**
     * The sell id prefers the new complex id over the entity id. A user id of "0" and an agency
     * phone of literally "null" become null. Newlines in comments and notes become spaces, so
     * "a\nb" gives "a b". The buyer deposit flag wins whenever it is present, so buyer false with
     * seller true gives false; if both flags are null, the result is false.
     */
    val shows = Shows(
        id = id.toLong(),
        events = events.map { event ->
            Event(
                eventId = event.eventId?.toLong() ?: 0L,
                ticketId = event.ticketId?.toLong(),
                eventInfoId = event.eventInfoId?.toLong(),
                type = EntityType.getByName(event.entityType ?: String.empty()),
                sellId = event.entity?.newComplexId?.toLong() ?: event.entity?.id,
                entityId = event.entity?.id,
                city = event.entity?.city ?: address?.city,
                street = event.entity?.street ?: address?.street,
                district = event.entity?.district ?: address?.district,
                houseNum = event.entity?.houseNum ?: address?.houseNum,
                userId = event.entity?.userId?.takeIf { it != "0" }?.toLong(),
                agencyName = event.entity?.agencyName?.trim(),
                agencyFio = event.entity?.agencyFio,
                agencyPhone = event.entity?.agencyPhone?.takeIf { it != "null" },
                agencyComment = event.entity?.agencyComment?.replace(regex = Regex("\\n"), replacement = " "),
                agencyObjectAddress = event.entity?.agencyObjectAddress?.takeIf { it.isNotNullOrEmpty() },
                showingDate = event.entity?.showingDate,
                showingDateNote = event.entity?.showingDateNote?.replace(regex = Regex("\\n"), replacement = " "),
                newComplexName = event.entity?.newComplex,
                clientId = event.client?.id,
                clientFullName = event.client?.fullName?.trim(),
                clientPhones = event.client?.phones,
                markStatus = ShowsStatus.getByName(event.mark?.status ?: String.empty()),
                markReview = event.mark?.reviewId?.let { ResultShows.getById(it.toInt()) },
                markNote = event.mark?.note?.replace(regex = Regex("\\n"), replacement = " "),
                statusDate = event.mark?.statusDate,
                created = event.mark?.created,
                criteria = event.mark?.criteria,
                objectId = event.objectId?.toLong(),
                objectClass = event.objectInfo?.objectClass?.let { EstateClass.get(it) },
                porch = event.entity?.porch ?: address?.porch,
                anotherMark = event.anotherMark?.toDomain(),
                objectInfo = event.objectInfo?.toDomain(),
                isReadyForDeposit = event.isReadyForDepositBuyer ?: event.isReadyForDepositSeller.orFalse(),
                startDate = event.startDate,
                showMatrixDeal = event.matrixDeal?.allowed.orFalse(),
                matrixDealTicketId = event.matrixDeal?.ticketId?.toLong()
            )
        }
    )
    return shows
}
