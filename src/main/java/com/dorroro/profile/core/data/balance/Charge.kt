package com.dorroro.profile.core.data.balance

import com.google.gson.annotations.SerializedName

/**
 * Both values are raw strings and are parsed only when formatted for display.
 */
class Charge {
    @SerializedName("amount")
    val amount: String? = null //сумма ячеек, которые ожидают начисления

    @SerializedName("date")
    val date: String? = null //день, в который ожидается начисление
}
