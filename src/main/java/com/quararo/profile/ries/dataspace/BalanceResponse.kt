package com.quararo.profile.ries.dataspace

import com.veltario.models.mnemonic.payment.BillType
import com.google.gson.annotations.SerializedName

internal class BalanceResponse(
    @SerializedName("type") private val type: Long,
    @SerializedName("balance") private val balance: Float,
    @SerializedName("limit") private val limit: Float?,
) {

    /**
     * Maps the numeric type through BillType lookup; balance and nullable limit pass unchanged.
     */
    fun toDomain() = Balance(
        type = BillType[type],
        balance = balance,
        limit = limit,
    )

}
