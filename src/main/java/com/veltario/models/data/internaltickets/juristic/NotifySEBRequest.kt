/*
 * Builds the request body that notifies about a task by its id, on top of the shared
 * SpaceRequestParams parameters.
 */
package com.veltario.models.data.internaltickets.juristic

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

/**
 * The property is named sebTaskId, but Gson writes it under the key "taskId".
 */
class NotifySEBRequest(
    @SerializedName("taskId") private val sebTaskId: Long
) : SpaceRequestParams(){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotifySEBRequest) return false

        if (sebTaskId != other.sebTaskId) return false

        return true
    }

    override fun hashCode(): Int = sebTaskId.hashCode()

    override fun toString(): String = "NotifySEBRequest(" +
            "sebTaskId=$sebTaskId)"
}
