/*
 * Maps an advert's JSON id and numeric rejection codes to UpdatedAdvert.
 */
package com.veltario.models.data.ads.update

import com.veltario.models.data.errors.SpaceErrorType
import com.google.gson.annotations.SerializedName

data class UpdatedAdvertResponse(
    @SerializedName("id")
    private val id: Long,
    @SerializedName("rejectedReasons")
    private val rejectedReasons: List<Int>?
) {
    /**
     * A null code list gives an empty list, and any code for which SpaceErrorType.get returns null
     * becomes UNKNOWN_REASON.
     */
    fun toDomain() = UpdatedAdvert(
        advertId = id,
        rejectedReasons = rejectedReasons
            ?.map { SpaceErrorType.get(it) ?: SpaceErrorType.UNKNOWN_REASON }
            .orEmpty()
    )
}
