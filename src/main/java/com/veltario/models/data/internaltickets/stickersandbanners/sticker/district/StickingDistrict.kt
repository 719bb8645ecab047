/*
 * Domain model for a district's desks: it converts to the stored entity and to the screen model,
 * and derives the free sticker capacity on each read.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.sticker.district

data class StickingDistrict(
        val id: Long,
        val districtName:String,
        private val desksCount:Long,
        private val busyDesks:Long
) {
        fun toDb() =
                StickingDistrictEntity(
                        id = id,
                        districtName = districtName,
                        desksCount = desksCount,
                        busyDesks = busyDesks
                )

        fun isZeroMaxStickerCount() = maxStickerCount == 0L

        fun toUi() =
                StickingDistrictUi(
                        districtId = id,
                        districtName = districtName,
                        deskCount = desksCount,
                        busyDesk = busyDesks,
                        maxStickerCount = maxStickerCount
                )

        /**
         * Desks minus busy desks, e.g. 10 desks with 4 busy give 6; the result is not floored at
         * zero.
         */
        val maxStickerCount: Long get() = desksCount - busyDesks
}
