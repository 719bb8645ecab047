/*
 * Holds one district's sticker count and sticking date for a new task.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.sticker.create

data class DistrictForCreatingTask(
    private val districtId: Long,
    private val stickerCount: Long,
    private val stickingDate: String,
){
    /**
     * stickerCount is passed as the request's count.
     */
    fun toRequest() = DistrictRequest(districtId, stickerCount, stickingDate)
}
