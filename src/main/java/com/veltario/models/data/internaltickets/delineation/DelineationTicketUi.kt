/*
 * The display-ready ticket with a formatted title and subtitle, produced by
 * DelineationTicket.toUi.
 */
package com.veltario.models.data.internaltickets.delineation

import com.core.models.data.coordinates.LatLng
import com.veltario.models.data.internaltickets.specialist.SpecialistSpacePreviewUi

data class DelineationTicketUi(
    val title: String,
    val objectId: Long,
    val subtitle: String,
    val status: String,
    val serviceTypeName: String,
    val coordinates: LatLng?,
    val fullAddress: String?,
    val commentsCount: Int,
    val specialist: SpecialistSpacePreviewUi?
)
