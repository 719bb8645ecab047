/*
 * Carries a banner order with every value already rendered as a string for display;
 * objectDescription defaults to null and commentsCount to 0 when the caller omits them.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.bannerorder

import com.veltario.models.data.internaltickets.specialist.SpecialistSpacePreviewUi

data class BannerOrderTaskUi(
    val objectId: Long,
    val status: String,
    val objectDescription: String? = null,
    val commonPrice: String?,
    val totalCount: String,
    val bannerSize: String,
    val orientation: String,
    val type: String,
    val material: String,
    val bannerText: String,
    val phoneNumber: String,
    val textColor: String?,
    val backgroundColor: String?,
    val commentsCount: Int = 0,
    val specialist: SpecialistSpacePreviewUi?,
    val attachmentLink: String
)
