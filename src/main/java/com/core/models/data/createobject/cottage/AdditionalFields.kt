/*
 * Gson model of lease-period options, serialized under "additional_fields".
 */
package com.core.models.data.createobject.cottage

import com.google.gson.annotations.SerializedName

class AdditionalFields {
    @SerializedName("lease_period")
    private var leasePeriod: List<String>? = null
    /**
     * Serialization writes the primary name, which ends in a space, and reading also accepts
     * "long_period" without it.
     */
    @SerializedName(value = "long_period ", alternate = ["long_period"])
    private var longPeriod: String? = null
    @SerializedName("short_period")
    private var shortPeriod: String? = null
}
