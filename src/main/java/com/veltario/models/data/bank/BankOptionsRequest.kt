/*
 * Holds the options part of a bank query: the fields to return, limit/offset paging, sort orders,
 * and whether deleted banks are included in results.
 */
package com.veltario.models.data.bank

import com.core.models.data.network.space.SpaceOrdersRequest
import com.google.gson.annotations.SerializedName

data class BankOptionsRequest(

        @SerializedName("fields")
        private val fields: List<String>,
        @SerializedName("limit")
        private val limit: Int,
        @SerializedName("offset")
        private val offset: Int,
        @SerializedName("orders")
        private val orders: SpaceOrdersRequest,
        @SerializedName("withDeletedBanks")
        private val withDeletedBanks: Boolean

)
