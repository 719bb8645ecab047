/*
 * Holds a banner installation task ready for display: object and task ids, dates, findings and the
 * autotower need as text, an optional price, description and assigned specialist, attachment
 * links, and a comment count that defaults to zero.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation

import com.veltario.models.data.internaltickets.specialist.SpecialistSpacePreviewUi

data class BannerInstallationTaskUi(
    val objectId: Long,
    val objectDescription: String? = null,
    val bannerOrderTaskId: Long?,
    val serviceType: String,
    val desiredDateAndTime: String,
    val appointmentDateAndTime: String,
    val bannerFinding: String,
    val objectKeysFinding: String,
    val isNeedAutotower: String,
    val price: String?,
    val taskDescription: String?,
    val attachmentsLinks: List<String>,
    val commentsCount: Int = 0,
    val specialist: SpecialistSpacePreviewUi?
)
