/*
 * Holds only a lease's nullable pay amount, read by Gson from the pay key.
 */
package com.core.models.data.createobject.flat

import com.google.gson.annotations.SerializedName

class Leases(
    @SerializedName("pay") private val pay: Float?
)
