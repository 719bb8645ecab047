/*
 * Maps an Agency to AgencyPreviewUI, turning a null name or city into an empty string.
 */
@file:JvmName("AgencyPreviewUIKt")

package com.mirarel.featuresold.phonebook

import com.core.models.data.specialist.agency.Agency

fun Agency.toPreviewUI(): AgencyPreviewUI {
    return AgencyPreviewUI(
        id = id,
        name = this.name.orEmpty(),
        cityName = this.cityName.orEmpty()

    )
}
