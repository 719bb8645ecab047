/*
 * UI model holding a realtor's id, name and one preview per advert.
 */
package com.veltario.models.data.ads

data class RealtorAdvertsPreviewUi(
    val realtorId: Long,
    val realtorName: String,
    val advertsUi: List<AdvertPreviewUi>
)
