package com.mirarel.features.trafficlight.dynamic

import com.core.models.data.trafficlight.TrafficLightMonth

/**
 * The period the rewards of the dynamics screen cover, from its first month to its last.
 */
data class PeriodRewardPreviewUi(
    val start: TrafficLightMonth,
    val end: TrafficLightMonth
)
