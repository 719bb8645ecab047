/*
 * Builds the request body that asks for an auditor to be notified about the task with the given
 * id, sent with the common SpaceRequestParams parameters.
 */
package com.veltario.models.data.internaltickets.juristic

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

/**
 * Gson writes the id under the key "auditorTaskId".
 */
class NotifyAuditorRequest(
    @SerializedName("auditorTaskId") private val auditorTaskId: Long
) : SpaceRequestParams() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotifyAuditorRequest) return false

        if (auditorTaskId != other.auditorTaskId) return false

        return true
    }

    override fun hashCode(): Int = auditorTaskId.hashCode()

    override fun toString(): String = "NotifyAuditorRequest(" +
            "auditorTaskId=$auditorTaskId)"
}
