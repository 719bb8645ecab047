package com.core.models.data.trafficlight

/**
 * One user's traffic-light standing: color, department, place, optional shift and fio; month and
 * year stay private.
 */
class TrafficLight(
    val userId: Long,
    private val month: Int,
    private val year: Int,
    val color: String,
    val isNew: Boolean,
    val department: TrafficLightDepartment,
    val place: Int,
    val shift: Int?,
    val fio: String
)
