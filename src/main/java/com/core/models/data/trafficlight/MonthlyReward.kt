package com.core.models.data.trafficlight

/**
 * One month's reward with its coefficient and mark; coef and reward are null when their source
 * strings do not parse.
 */
class MonthlyReward(
    val month: TrafficLightMonth,
    val coef: Float?,
    val reward: Float?,
    val isMark: Boolean
)
