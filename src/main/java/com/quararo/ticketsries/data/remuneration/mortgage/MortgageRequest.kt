/*
 * Request body for the mortgage part, written by Gson under the snake_case keys in the
 * annotations.
 */
package com.quararo.ticketsries.data.remuneration.mortgage

import com.google.gson.annotations.SerializedName

/**
 * Only mortgageWithUs is non-null; every field is private and is read only by Gson.
 */
class MortgageRequest(
    @SerializedName("pay_type")
    private val payType: String?,
    @SerializedName("mortgage_with_us")
    private val mortgageWithUs: String,
    @SerializedName("own_sum")
    private val ownSum: String?,
    @SerializedName("credit_sum")
    private val creditSum: String?,
    @SerializedName("credit_date")
    private val creditDate: String?,
    @SerializedName("bank_id")
    private val idBank: String?
)
