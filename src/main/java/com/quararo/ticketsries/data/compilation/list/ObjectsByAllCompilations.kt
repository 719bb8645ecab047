/*
 * Gson model of a per-type id block. ids can be read from outside but only set here.
 */
package com.quararo.ticketsries.data.compilation.list

import com.google.gson.annotations.SerializedName

class ObjectsByAllCompilations {
    @SerializedName("count") private var count: Int = 0
    @SerializedName("ids") var ids: List<Long>? = null
        private set
}
