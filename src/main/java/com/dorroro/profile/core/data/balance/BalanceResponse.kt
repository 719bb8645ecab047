/*
 * Gson model of the balance response: optional bills and pending charge.
 */
package com.dorroro.profile.core.data.balance

import com.google.gson.annotations.SerializedName

//Бонусы
class BalanceResponse {
    @SerializedName("bills")
    val bills: List<Bill>? = null

    @SerializedName("percents")
    val percents: Charge? = null
}
