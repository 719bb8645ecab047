/*
 * Holds one created-advert entry from the server response and maps it to CreatedAdvert.
 */
package com.veltario.models.data.ads.create

import com.veltario.models.data.errors.SpaceErrorType
import com.google.gson.annotations.SerializedName

/**
 * Созданное объявление
 *
 * @property platformId Идентификатор площадки
 * @property rejectedReasons Идентификаторы причин отклонения объявления
 */
data class CreatedAdvertResponse(
    @SerializedName("feedId")
    private val platformId: Long,
    @SerializedName("rejectedReasons")
    private val rejectedReasons: List<Int>?,
) {

    /**
     * Each reason id maps to a SpaceErrorType. An id that get does not resolve becomes
     * UNKNOWN_REASON instead of being dropped, so [3, 999] still gives two entries. A missing list
     * gives an empty one.
     */
    fun toDomain() =
        CreatedAdvert(
            platformId = platformId,
            rejectedReasons = rejectedReasons?.map { id ->
                SpaceErrorType.get(id) ?: SpaceErrorType.UNKNOWN_REASON
            } ?: emptyList()
        )
}
