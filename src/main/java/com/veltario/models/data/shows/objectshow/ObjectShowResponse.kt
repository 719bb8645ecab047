package com.veltario.models.data.shows.objectshow

import com.core.models.space.data.address.AddressResponse
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.boolean_.orFalse
import com.google.gson.annotations.SerializedName

data class ObjectShowResponse(
    @SerializedName("ticketId") val ticketId: Long,
    @SerializedName("ticketType") val ticketType: Long,
    @SerializedName("ticketStatus") val ticketStatusId: Long?,
    @SerializedName("objectAddress") val objectAddress: String?,
    @SerializedName("shows") val shows: List<ShowDetailResponse>,
    @SerializedName("attachment") val objectPhotoUrl: String?,
    @SerializedName("address") val fullObjectAddress: AddressResponse?,
    @SerializedName("objectClass") val objectClassId: Long?,
    @SerializedName("objectType") val objectTypeId: Long?,
    @SerializedName("numRooms") val numRooms: Int?,
    @SerializedName("area") val square: Float?,
    @SerializedName("areaLand") val landSquare: Float?,
    @SerializedName("isStudio") val isStudio: Boolean?
) {
    fun toDomain(): ObjectShows {
        // These local vals shadow the same-named properties, so from here on they hold the
        // converted values; the ?.let calls keep a null id null instead of looking it up.
        val fullObjectAddress = fullObjectAddress?.toDomain()
        val objectClassId = objectClassId?.let { ObjectClass.get(it) }
        val objectTypeId = objectTypeId?.let { ObjectType.get(it) }
        val isStudioDomain = isStudio.orFalse()

        val objectCharacteristics = ObjectCharacteristics(
            ticketId = ticketId,
            ticketTypeId = ticketType,
            ticketStatusId = ticketStatusId,
            objectPhotoUrl = objectPhotoUrl,
            fullObjectAddress = fullObjectAddress,
            objectClass = objectClassId,
            objectType = objectTypeId,
            numRooms = numRooms,
            square = square,
            landSquare = landSquare,
            isStudio = isStudioDomain
        )
        // The raw ticketType Long goes into the characteristics, while ObjectShows receives it
        // resolved through TicketType.get.
        return ObjectShows(
            ticketId = ticketId,
            ticketType = TicketType.get(ticketType),
            objectAddress = objectAddress,
            shows = shows.map {
                // Every show gets the same characteristics instance; map keeps the response order,
                // and an empty shows list yields no shows.
                it.toDomain(objectCharacteristics)
            }
        )
    }
}

/**
 * The shows-by-objects list holds one such response per object.
 */
typealias ObjectShowsResponse = ObjectShowResponse
