/*
 * Gson-mapped average price point, with the JSON "avg" field read into price.
 */
package com.core.models.data.analytics

import com.google.gson.annotations.SerializedName

class ObjectAvg {
    @SerializedName("date")
    var date: String? = null
        private set

    @SerializedName("avg")
    var price: String? = null
        private set
}
