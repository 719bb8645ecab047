package com.dorroro.profile.core.data.balance

import com.google.gson.annotations.SerializedName

/**
 * One account of the user; both values are raw strings and are parsed only when formatted for
 * display.
 */
class Bill {
    @SerializedName("type")
    val type: String? = null

    @SerializedName("balance")
    val balance: String? = null
}
