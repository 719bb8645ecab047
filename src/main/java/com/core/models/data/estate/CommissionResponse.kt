/*
 * Gson fills this commission record with nullable strings, and only is_percent and commission can
 * be read outside the class.
 */
package com.core.models.data.estate

import com.google.gson.annotations.SerializedName

class CommissionResponse {

    @SerializedName("commission_id")
    private val commissionId: String? = null

    @SerializedName("object_id")
    private val objectId: String? = null

    @SerializedName("price")
    private val price: String? = null

    @SerializedName("is_percent")
    val is_percent: String? = null

    @SerializedName("commission")
    val commission: String? = null

}
