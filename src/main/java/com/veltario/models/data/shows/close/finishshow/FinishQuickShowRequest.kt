/*
 * Gson request body for finishing a quick show; unlike FinishShowRequest, it takes a list of
 * entity ids instead of one id and type, and adds agency fields.
 */
package com.veltario.models.data.shows.close.finishshow

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * ticketId and agencyRealtorId are nullable, while valuation here is a non-null Boolean.
 */
data class FinishQuickShowRequest(
        @SerializedName("isOtherAgency")
        private val isOtherAgency: Boolean,
        @SerializedName("entitiesToComplete")
        private val entitiesToComplete: List<Long>,
        @SerializedName("ticketId")
        private val ticketId: Long?,
        @SerializedName("agencyRealtorId")
        private val agencyRealtorId: Long?,
        @SerializedName("valuation")
        private val valuation: Boolean,
        @SerializedName("valuationExplain")
        private val valuationExplain: String?,
        @SerializedName("isReady")
        private val isReady: Boolean,
        @SerializedName("showDate")
        private val showDate: String,
        @SerializedName("comment")
        private val comment: String?
) : SpaceRequestBody()
