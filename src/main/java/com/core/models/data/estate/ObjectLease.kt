package com.core.models.data.estate

import com.google.gson.annotations.SerializedName

/** Информация об объекте, когда его формат - аренда. */
class ObjectLease {
    /**
     * The "pay" value is kept as the unparsed string named price.
     */
    @SerializedName("pay")
    val price: String? = null

    @SerializedName("furniture")
    val furniture: String? = null
}
