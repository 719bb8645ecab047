/*
 * Converts a Gson-deserialized delineation task into the domain Delineation by resolving the
 * numeric status, parsing the UTC creation timestamp and mapping the optional responsible
 * specialist.
 */
package com.veltario.models.data.estate.delineationlayout

import com.core.stuffs.date.convertBySDF
import com.veltario.models.data.internaltickets.specialist.SpecialistSpace
import com.veltario.models.data.internaltickets.specialist.SpecialistSpaceResponse
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus
import com.google.gson.annotations.SerializedName

import java.util.Date
import java.util.TimeZone

data class DelineationResponse(

    @SerializedName("taskId") private val taskId: Long,
    @SerializedName("statusId") private val statusId: Long,
    @SerializedName("createdAt") private val createdAt: String,
    @SerializedName("responsible") private val specialist: SpecialistSpaceResponse?,
) {
    fun toDomain(): Delineation {
        val status = InternalTaskStatus.get(statusId)
        // The trailing Z is matched as a literal, not read as a zone, so UTC is passed explicitly;
        // createdAt must include milliseconds to match this pattern.
        val date: Date = convertBySDF(createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", TimeZone.getTimeZone("UTC"))
        // A null or missing "responsible" object yields a null domain specialist.
        val specialist: SpecialistSpace? = specialist?.toDomain()
        return Delineation(
            taskId = this.taskId,
            status = status,
            createdAt = date,
            specialist = specialist
        )
    }
}
