/*
 * Domain grouping of one realtor's adverts; toPreviewUi maps it to RealtorAdvertsPreviewUi,
 * converting each advert through ResourceManager.
 */
package com.veltario.models.data.ads

import com.core.stuffs.resources.ResourceManager

data class RealtorAdverts(
    private val realtorId: Long,
    private val realtorName: String,
    val adverts: List<Advert>
) {
    fun toPreviewUi(resources: ResourceManager) = RealtorAdvertsPreviewUi(
        realtorId,
        realtorName,
        adverts.map { it.toPreviewUi(resources) }
    )
}
