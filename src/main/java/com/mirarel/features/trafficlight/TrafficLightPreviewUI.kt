/*
 * Display model for one traffic light row. Since it is a data class, the private isNew and
 * department still count in equals, hashCode and copy.
 */
package com.mirarel.features.trafficlight

import com.core.models.data.trafficlight.TrafficLightDepartment

data class TrafficLightPreviewUI(
    val name: String,
    val color: TrafficLightColor,
    val place: Int,
    val shift: Int?,
    val commissions: Int?,
    val isRealtor: Boolean,
    private val isNew: Boolean,
    private val department: TrafficLightDepartment,
    val userId: Long
)
