package com.core.models.data.trafficlight

/**
 * Reward history plus its total, average and month count; total and average are null when
 * unparseable.
 */
class TrafficDynamic(
    val rewards: List<MonthlyReward>,
    val total: Float?,
    val average: Float?,
    val monthCount: Int?
)
