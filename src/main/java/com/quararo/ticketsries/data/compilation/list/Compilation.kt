/*
 * Holds one compilation's id, send date, object ids, type, sending way and email, and turns it
 * into either a new-house or an estate preview UI model. Both conversions use the same count
 * string and date formatting. They differ only in the plural resource and the preview type they
 * build.
 */
package com.quararo.ticketsries.data.compilation.list

import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.ticket.compilation.EstateCompilationPreviewUi
import com.veltario.models.data.ticket.compilation.NewHouseCompilationPreviewUi
import com.quararo.ticketsries.R
import java.util.Date

class Compilation(
    private val id: Long,
    private val date: Date,
    private val objectsIds: List<Long>,
    val type: CompilationType,
    private val sendingWay: String?,
    private val email: String?
) {
    fun toNewHousesCompilationPreviewUi(resourceManager: ResourceManager) =
        NewHouseCompilationPreviewUi(
            id,
            sendingWay,
            getObjectsCountString(resourceManager, R.plurals.plural_x_new_buildings),
            FastDateConverter(resourceManager).convert(date, DateFormatVariables.DEFAULT),
            objectsIds,
            email
        )

    fun toEstatesCompilationPreviewUi(resourceManager: ResourceManager) =
        EstateCompilationPreviewUi(
            id,
            sendingWay,
            getObjectsCountString(resourceManager, R.plurals.plural_x_objects),
            FastDateConverter(resourceManager).convert(date, DateFormatVariables.DEFAULT),
            email,
            true,
            objectsIds,
            emptyList()
        )

    /**
     * The id count is passed twice: once to choose the plural form and once as the format
     * argument, so three ids give the form for three with 3 filled in.
     */
    private fun getObjectsCountString(resourceManager: ResourceManager, pluralsRes: Int) =
        resourceManager.getQuantityString(pluralsRes, objectsIds.size, objectsIds.size)
}
