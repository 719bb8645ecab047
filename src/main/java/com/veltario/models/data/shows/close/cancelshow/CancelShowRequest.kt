/*
 * Gson request body for cancelling one show under the annotated keys; comment is nullable, while
 * cancelReason is a required string.
 */
package com.veltario.models.data.shows.close.cancelshow

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class CancelShowRequest(
        @SerializedName("id")
        private val id: Long,
        @SerializedName("type")
        private val type: Long,
        @SerializedName("cancelReason")
        private val cancelReason: String,
        @SerializedName("comment")
        private val comment: String?
) : SpaceRequestBody()
