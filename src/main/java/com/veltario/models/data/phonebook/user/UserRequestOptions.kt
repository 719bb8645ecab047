/*
 * Paging and ordering settings. limit and offset default to null when omitted, while orders must
 * always be given.
 */
package com.veltario.models.data.phonebook.user

import com.core.models.data.network.space.SpaceOrdersRequest
import com.google.gson.annotations.SerializedName

data class UserRequestOptions(
    @SerializedName("limit") val limit: Int? = null,
    @SerializedName("offset") val offset: Int? = null,
    @SerializedName("orders") val orders: SpaceOrdersRequest
)
