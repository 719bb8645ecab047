/*
 * Holds a sticker task ready for display, with amounts, counts and dates already turned into
 * strings, plus the comment count and a preview of the responsible specialist.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.sticker

import com.veltario.models.data.internaltickets.specialist.SpecialistSpacePreviewUi

data class StickerTaskUi(
    val objectId: Long,
    val objectDescription: String? = null,
    val serviceType: String,
    val price: String?,
    val subsidySum: String?,
    val totalStickerCount: String,
    val stickingDate: String?,
    val declarationType: String?,
    val productionOption: String?,
    val printFormat: String,
    val taskDescription: String?,
    val layoutLink: String?,
    val districts: List<SelectedDistrict>?,
    val commentsCount: Int,
    val specialist: SpecialistSpacePreviewUi?
)
