/*
 * Holds the traffic-light filter choices, with defaults of the current date, the productivity
 * type, the buy-department category and no manager or realtor. toUI turns these choices into
 * display values, resolving text through ResourceManager.
 */
package com.core.models.data.trafficlight

import com.core.models.R
import com.core.models.data.specialist.ShortContact
import com.core.models.mnemonics.trafficlight.TrafficLightCategory
import com.core.stuffs.resources.ResourceManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class TrafficLightFilter(
        val period: Date = Date(),
        val type: TrafficLightType = TrafficLightType.PRODUCTIVITY,
        val category: TrafficLightCategory = TrafficLightCategory.DEPARTMENT_BUY,
        val manager: ShortContact? = null,
        val realtor: ShortContact? = null
) {
    /**
     * Formats period with the "LLLL yyyy" pattern (month name, then four-digit year) in the device
     * locale and places it in the search_history_year string. A null manager or realtor shows the
     * not-selected text, and the two flags record whether each was actually set.
     */
    fun toUI(resource: ResourceManager): TrafficLightFilterUi = TrafficLightFilterUi(
            resource.getString(R.string.search_history_year, SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(period)),
            type,
            category,
            manager?.fio ?: resource.getString(R.string.shared_not_selected_individual),
            realtor?.fio ?: resource.getString(R.string.shared_not_selected_individual),
            manager != null,
            realtor != null)
}
