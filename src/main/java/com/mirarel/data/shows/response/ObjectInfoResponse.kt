package com.mirarel.data.shows.response

import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateStatus
import com.core.models.mnemonics.estate.EstateType
import com.core.stuffs.boolean_.orFalse
import com.google.gson.annotations.SerializedName
import com.mirarel.data.shows.domain.ObjectInfo

/**
Информация об объекте показа
 */
data class ObjectInfoResponse(
    @SerializedName("main_photo_url") val mainObjectPhotoUrl: String?,
    @SerializedName("main_photo") val secondaryObjectPhotoUrl: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("district") val district: String?,
    @SerializedName("trakt") val tract: String?,
    @SerializedName("house_num") val house: String?,
    @SerializedName("class") val objectClass: String?,
    @SerializedName("type") val objectType: String?,
    @SerializedName("is_studio") val isStudio: Boolean?,
    @SerializedName("room_cnt") val numRooms: String?,
    @SerializedName("area_land") val landSquare: String?,
    @SerializedName("area_total") val square: String?,
    @SerializedName("status") val objectStatus: String?
) {
    /**
     * The photo URL falls back to main_photo only when main_photo_url is null. A value that fails
     * to parse becomes null instead of throwing: "3.5" gives null rooms, while "42.5" gives an
     * area of 42.5f. A missing studio flag becomes false.
     */
    fun toDomain(): ObjectInfo {
        return ObjectInfo(
            objectPhotoUrl = mainObjectPhotoUrl ?: secondaryObjectPhotoUrl,
            city = city,
            street = street,
            district = district,
            tract = tract,
            house = house,
            objectClass = objectClass?.let { EstateClass.Companion.get(it) },
            objectType = objectType?.let { EstateType.get(it) },
            isStudio = isStudio.orFalse(),
            numRooms = numRooms?.toIntOrNull(),
            landSquare = landSquare?.toFloatOrNull(),
            square = square?.toFloatOrNull(),
            objectStatus = objectStatus?.let { EstateStatus.get(it) }
        )
    }
}
