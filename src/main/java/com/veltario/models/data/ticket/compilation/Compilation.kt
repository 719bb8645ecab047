/*
 * Builds UI preview rows from a stored estate compilation in one of two forms. A sent row is
 * labelled by its channel and dated by its send time. A not-yet-sent row is labelled by a fixed
 * string and dated by its creation time. Both forms pluralize the combined count of ordinary and
 * new-building objects and pass the id lists through unchanged.
 */
package com.veltario.models.data.ticket.compilation

import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.R
import com.veltario.models.mnemonic.compilation.ChannelType
import java.util.Date

data class Compilation(
    private val id: Long,
    private val channelType: ChannelType,
    private val entitiesType: String,
    private val email: String?,
    private val sendedAt: Date?,
    val sended: Boolean,
    private val createdAt: Date,
    val objectsIds: List<Long>,
    val newBuildingsObjectsIds: List<Long>,
    private val objectsCount: Int,
    private val newBuildingsCount: Int
) {
    fun toEstatesCompilationPreviewUi(resourceManager: ResourceManager): EstateCompilationPreviewUi {
        // Both kinds are counted together: 3 objects plus 2 new buildings gives 5 for the plural
        // label.
        val count = objectsCount + newBuildingsCount
        val target = resourceManager.getString(channelType.res)
        // From here on this local shadows the objectsCount property; the sum above has already
        // read the field.
        val objectsCount = resourceManager.getQuantityString(R.plurals.plural_x_objects, count, count)
        val objectsIds = this.objectsIds
        val newBuildingsObjectsIds = this.newBuildingsObjectsIds
        // A compilation with no sendedAt has no send time, so its date is an empty string.
        val date = if (sendedAt != null) FastDateConverter(resourceManager).convert(sendedAt, DateFormatVariables.DEFAULT) else  ""
        return EstateCompilationPreviewUi(
            id = id,
            target = target,
            objectsCount = objectsCount,
            date = date,
            email = email,
            sended = sended,
            objectsIds = objectsIds,
            newBuildingsObjectsIds = newBuildingsObjectsIds
        )
    }

    /**
     * Sets sended to false whatever the stored flag says, and dates the row by createdAt.
     */
    fun toNotSendedCompilationEstatesPreviewUi(resourceManager: ResourceManager): EstateCompilationPreviewUi {
        val count = objectsCount + newBuildingsCount
        val target = resourceManager.getString(R.string.shared_not_send_female)
        val objectsCount = resourceManager.getQuantityString(R.plurals.plural_x_objects, count, count)
        val date = FastDateConverter(resourceManager).convert(createdAt, DateFormatVariables.DEFAULT)
        return EstateCompilationPreviewUi(
            id = id,
            target = target,
            objectsCount = objectsCount,
            date = date,
            email = email,
            sended = false,
            objectsIds = objectsIds,
            newBuildingsObjectsIds = newBuildingsObjectsIds
        )
    }
}
