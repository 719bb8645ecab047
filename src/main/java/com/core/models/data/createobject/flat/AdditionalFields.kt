/*
 * Gson holder for lease-period fields, which only reflection can set.
 */
package com.core.models.data.createobject.flat

import com.google.gson.annotations.SerializedName

class AdditionalFields {
    @SerializedName("lease_period")
    private var leasePeriod: List<String>? = null

    /**
     * The key is written with a trailing space, while the alternate is accepted only when reading
     * JSON.
     */
    @SerializedName(value = "long_period ", alternate = ["long_period"])
    private var longPeriod: String? = null

    @SerializedName("short_period")
    private var shortPeriod: String? = null
}
