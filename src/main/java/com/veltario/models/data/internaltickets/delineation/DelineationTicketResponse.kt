package com.veltario.models.data.internaltickets.delineation

import com.core.models.space.mnemonics.objects.ObjectType
import com.core.stuffs.numbers.orZero
import com.veltario.models.data.internaltickets.specialist.SpecialistSpaceResponse
import com.google.gson.annotations.SerializedName

internal data class DelineationTicketResponse(
    @SerializedName("statusName")
    private val statusName: String,

    @SerializedName("serviceTypeName")
    private val serviceTypeName: String,

    @SerializedName("objectInfo")
    private val objectInfo: ObjectInfoResponse?,

    @SerializedName("commentsCount")
    private val commentsCount: Int,

    @SerializedName("responsible")
    private val specialist: SpecialistSpaceResponse?
) {
    /**
     * Area takes the first non-null of area, areaHouse and areaLand, so area null and areaHouse
     * 54.5 give 54.5. When objectInfo is absent, every object field here comes out null except
     * objectId, which goes through orZero.
     */
    fun toDomain(): DelineationTicket = DelineationTicket(
        objectId = objectInfo?.objectId.orZero(),
        type = objectInfo?.typeId?.let { ObjectType.get(it) },
        statusName = statusName,
        numRooms = objectInfo?.numRooms,
        area = objectInfo?.let { (it.area ?: it.areaHouse ?: it.areaLand) },
        serviceTypeName = serviceTypeName,
        address = objectInfo?.address,
        coordinates = objectInfo?.coordinate,
        commentsCount = commentsCount,
        specialist = specialist?.toDomain()
    )
}
