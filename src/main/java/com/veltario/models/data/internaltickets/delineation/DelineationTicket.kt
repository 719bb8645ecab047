/*
 * Holds one delineation ticket in domain form and turns it into its display model. toUi builds the
 * title from a string resource filled with objectId, and builds the subtitle from whichever of
 * object type, room count and area are present. The specialist becomes its preview form only when
 * one is set.
 */
package com.veltario.models.data.internaltickets.delineation

import com.core.models.data.coordinates.LatLng
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.R
import com.veltario.models.data.internaltickets.specialist.SpecialistSpace
import com.veltario.models.data.internaltickets.specialist.toSpecialistSpacePreviewUi

data class DelineationTicket(
    private val objectId: Long,
    private val type: ObjectType?,
    private val statusName: String,
    private val area: Float?,
    private val numRooms: Long?,
    private val serviceTypeName: String,
    private val address: String?,
    private val coordinates: LatLng?,
    private val commentsCount: Int,
    private val specialist: SpecialistSpace?
) {
    fun toUi(resources: ResourceManager): DelineationTicketUi {
        val title = resources.getString(R.string.shared_object_number, objectId)
        return DelineationTicketUi(
            title = title,
            objectId = objectId,
            subtitle = getSubtitle(resources),
            status = statusName,
            serviceTypeName = serviceTypeName,
            coordinates = coordinates,
            fullAddress = address,
            commentsCount = commentsCount,
            specialist = specialist?.toSpecialistSpacePreviewUi()
        )
    }

    private fun getSubtitle(resources: ResourceManager): String {
        val parts: List<String> = buildList {
            type?.res?.let { add(resources.getString(it)) }
            // A positive count uses the rooms string, while zero or less uses the studio string,
            // so numRooms 0 gives the studio text and 3 gives the rooms text with 3.
            numRooms?.let { add(if (it > 0) resources.getString(R.string.shared_count_rooms, it) else resources.getString(R.string.shared_studio, it)) }
            area?.let { add(resources.getString(R.string.shared_square, it)) }
        }
        // Missing parts are skipped, so type plus area alone give "type, area", and all three null
        // give an empty subtitle.
        return parts.joinToString(", ")
    }
}
