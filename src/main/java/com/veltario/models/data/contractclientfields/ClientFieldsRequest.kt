/*
 * Request parameters for loading client fields, serialized by Gson under the listed keys; the
 * ticket id is required, while both country ids may be null.
 */
package com.veltario.models.data.contractclientfields

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class ClientFieldsRequest(
    @SerializedName("ticketId")
    private val ticketId: Long,
    @SerializedName("countryId")
    private val countryId: Long?,
    @SerializedName("companyCountryId")
    private val companyCountryId: Long?,
) : SpaceRequestParams()
