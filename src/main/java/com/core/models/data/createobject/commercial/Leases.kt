/*
 * Gson payload for the rent block, carrying the rent payment.
 */
package com.core.models.data.createobject.commercial

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Leases(
    @SerializedName("pay")
    private val pay: Float?,
)
