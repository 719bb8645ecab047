/*
 * Builds a label-to-value map of ticket characteristics, holding one entry: the localized service
 * type label mapped to the ticket's serviceTypeName.
 */
package com.quararo.ticketsries.internaltickets.delineation

import android.content.res.Resources
import com.veltario.models.data.internaltickets.delineation.DelineationTicketUi
import com.veltario.objectsui.R

fun DelineationTicketUi.getCharacteristics(resources: Resources): Map<String, String> {
    return mutableMapOf<String, String>().apply {
        put(resources.getString(R.string.shared_service_type), serviceTypeName)
    }
}
