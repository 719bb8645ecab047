/*
 * Request body for a mortgage search, serialized by Gson under the listed JSON keys and nested in
 * MortgageProgramsOptions as "search".
 */
package com.core.models.data.mortgage.filter

import com.google.gson.annotations.SerializedName

/**
 * All properties are private, so Kotlin callers can only set them, and Gson reads them by
 * reflection. Any omitted argument falls back to its default, for example an empty supportTypes
 * list.
 */
data class MortgageFilterRequest(
    @SerializedName("targetId") private val targetId: Int = 1,
    @SerializedName("calcType") private val calcType: Int = 1,
    @SerializedName("creditPeriod") private val creditPeriod: Int,
    @SerializedName("creditSum") private val creditSum: Long,
    @SerializedName("initialFeePercent") private val initialFeePercent: Int,
    @SerializedName("objTypes") private val objTypes: List<Int>,
    @SerializedName("objectCost") private val objectCost: Long,
    @SerializedName("supportTypes") private val supportTypes: List<Long> = emptyList(),
    @SerializedName("targetIdsArr") private val targetIdsArr: List<Int> = listOf(26, 27)
)
