package com.veltario.models.data.internaltickets.stickersandbanners.sticker.district

import com.core.stuffs.numbers.orZero
import com.google.gson.annotations.SerializedName

/**
 * Defaults keep id at 0 and the name empty when the response omits them.
 */
data class StickingDistrictResponse(

        @SerializedName("id")
        private var id: Long = 0L,

        @SerializedName("title")
        private var districtName: String = "",

        @SerializedName("desksCount")
        private var desksCount: String? = null,

        @SerializedName("busyDesks")
        private var busyDesks: String? = null,
) {
        /**
         * Counts arrive as strings; missing or non-numeric values become 0, so "abc" desks with
         * "2" busy gives a max of -2.
         */
        fun toDomain() =
                StickingDistrict(
                        id = id,
                        districtName = districtName,
                        desksCount = desksCount?.toLongOrNull().orZero(),
                        busyDesks = busyDesks?.toLongOrNull().orZero()
                )
}
