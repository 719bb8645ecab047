package com.veltario.models.data.ticket.lawyer.worktime

import com.core.models.data.network.space.SpaceRequestBody
import com.core.stuffs.date.parseDate
import com.google.gson.annotations.SerializedName

data class LawyerWorkTimeResponse(
    @SerializedName("id") private val timeId: Long,
    @SerializedName("endTime") private val endTime: String,
    @SerializedName("offices") private val officesId: List<Long>,
    @SerializedName("startTime") private val startTime: String,
    @SerializedName("daysOfWeek") private val daysOfWeek: List<Int>,
    @SerializedName("employeeTypes") private val employeeTypeIds: List<Long>
) : SpaceRequestBody() {

    /**
     * Both time strings go through parseDate with the patterns HH:mm:ss and HH:mm, and the results
     * fill nullable Date fields. Role ids map one to one, so an unknown id becomes JURIST rather
     * than being dropped.
     */
    fun toDomain() = LawyerWorkTime(
        id = timeId,
        endTime = endTime.parseDate("HH:mm:ss", "HH:mm"),
        startTime = startTime.parseDate("HH:mm:ss", "HH:mm"),
        daysOfWeek = daysOfWeek,
        employeeType = employeeTypeIds.map(LawyerType::get)
    )

}
