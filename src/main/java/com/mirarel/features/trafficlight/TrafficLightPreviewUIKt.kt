/*
 * Maps traffic light domain models to preview rows. A single TrafficLight becomes one row, and
 * MyTrafficLight becomes one row for each section it has, each with a localized section title as
 * its name.
 */
@file:JvmName("TrafficLightPreviewUIKt")

package com.mirarel.features.trafficlight

import com.core.models.data.trafficlight.MyTrafficLight
import com.core.models.data.trafficlight.TrafficLight
import com.core.models.data.trafficlight.TrafficLightDepartment
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.mirarel.R

/**
 * For realtors the row shows the model's fio. Otherwise it shows the caller's name, which defaults
 * to empty. Commissions are always null here.
 */
fun TrafficLight.toPreviewUi(
    isRealtor: Boolean,
    name: String = String.empty()
): TrafficLightPreviewUI = TrafficLightPreviewUI(
    name = if (isRealtor) this.fio else name,
    color = TrafficLightColor.findByKey(this.color),
    place = this.place,
    shift = this.shift,
    commissions = null,
    isRealtor = isRealtor,
    isNew = this.isNew,
    department = this.department,
    userId = this.userId
)

fun MyTrafficLight.toPreviewUi(resource: ResourceManager): List<TrafficLightPreviewUI> {
    // listOfNotNull drops absent sections and keeps the order managers, productivity, new houses,
    // cottages. For example, only productivity and cottages present gives a two-element list.
    return listOfNotNull(
        this.managers?.toPreviewUi(false, resource.getString(R.string.mnemonic_manager)),
        this.productivity?.toPreviewUi(false, when (this.productivity?.department) {
            // Any department other than DEPARTMENT_SALE gets the rent productivity label.
            TrafficLightDepartment.DEPARTMENT_SALE -> resource.getString(R.string.mnemonic_productivity)
            else -> resource.getString(R.string.productivity_for_department_rent)
        }),
        this.newhouses?.toPreviewUi(false, resource.getString(R.string.shared_type_new_complex)),
        this.cottages?.toPreviewUi(false, resource.getString(R.string.mnemonic_cottages))
    )
}
