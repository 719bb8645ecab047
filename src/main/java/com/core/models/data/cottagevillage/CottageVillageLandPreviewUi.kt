/*
 * Queue preview produced by CottageVillageLandUi.toPreviewUi, with queueId as id.
 */
package com.core.models.data.cottagevillage

data class CottageVillageLandPreviewUi(
    val queueNumber: Int,
    val lands: List<SchemasCoordsCottageVillageUi>?,
    val id: Long
)
