/*
 * Gson-mapped price point for the object, with both the date and the price kept as strings.
 */
package com.core.models.data.analytics

import com.google.gson.annotations.SerializedName

class ObjectPrice {
    @SerializedName("date")
    var date: String? = null
        private set

    @SerializedName("price")
    var price: String? = null
        private set
}
