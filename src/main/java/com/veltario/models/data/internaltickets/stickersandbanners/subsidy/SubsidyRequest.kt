/*
 * Request body for a subsidy. Any of the three fields may be null, and Gson uses the JSON keys
 * given in the annotations.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.subsidy

import com.google.gson.annotations.SerializedName

data class SubsidyRequest(
    @SerializedName("amount")
    private val sum: Float?,
    @SerializedName("amountType")
    private val sumType: Int?,
    @SerializedName("subsidyReason")
    private val reasonId: Long?
) {}
