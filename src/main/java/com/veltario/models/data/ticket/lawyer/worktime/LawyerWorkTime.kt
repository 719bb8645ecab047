/*
 * Domain schedule entry: optional start and end times, the day numbers, and the lawyer roles it
 * covers.
 */
package com.veltario.models.data.ticket.lawyer.worktime

import java.util.Date

data class LawyerWorkTime(
    private val id: Long,
    val endTime: Date?,
    val startTime: Date?,
    val daysOfWeek: List<Int>,
    val employeeType: List<LawyerType>
)
