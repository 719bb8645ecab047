/*
 * Lease block of the request. Its price is written under "pay".
 */
package com.mirarel.data.estatecharacteristics

import com.google.gson.annotations.SerializedName

class Leases(
    @SerializedName("pay")
    private val price: String?
)
