/*
 * Rent block; pay holds the price CreateCottage sends when renting.
 */
package com.core.models.data.createobject.cottage

import com.google.gson.annotations.SerializedName

class Leases(
    @SerializedName("pay")
    private val pay: Float?
)
