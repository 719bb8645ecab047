/*
 * Gson request body for finishing a single show identified by its id and type.
 */
package com.veltario.models.data.shows.close.finishshow

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * valuation is nullable here, unlike in FinishQuickShowRequest; showDate is a required string
 * whose format this class does not check.
 */
data class FinishShowRequest(
        @SerializedName("id")
        private val id: Long,
        @SerializedName("type")
        private val type: Long,
        @SerializedName("valuation")
        private val valuation: Boolean?,
        @SerializedName("valuationExplain")
        private val valuationExplain: String?,
        @SerializedName("isReady")
        private val isReady: Boolean,
        @SerializedName("showDate")
        private val showDate: String,
        @SerializedName("comment")
        private val comment: String?
) : SpaceRequestBody()
