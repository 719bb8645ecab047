/*
 * Gson model of an object's liquidity figures, each kept as an optional raw string.
 */
package com.core.models.data.estate

import com.google.gson.annotations.SerializedName

/**
 * Only totalGrade and totalLiquidity are public, and the other five fields are private vars that
 * Gson can fill but outside code cannot read.
 */
class LiquidityResponse(
		@SerializedName("object_id") private var objectId: String? = null,
		@SerializedName("likvid_price_grade") private var priceGrade: String? = null,
		@SerializedName("likvid_demand_grade") private var demandGrade: String? = null,
		@SerializedName("likvid_demand") private var demandLiquidity: String? = null,
		@SerializedName("summ_likvid_grade") val totalGrade: String? = null,
		@SerializedName("summ_likvid") val totalLiquidity: String? = null,
		@SerializedName("likvid_price") private var demandPrice: String? = null
)
