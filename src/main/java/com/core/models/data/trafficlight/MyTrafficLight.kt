package com.core.models.data.trafficlight

/**
 * Groups a user's traffic lights by category; any category may be null when absent.
 */
class MyTrafficLight(
    val managers: TrafficLight?,
    val productivity: TrafficLight?,
    val newhouses: TrafficLight?,
    val cottages: TrafficLight?
)
