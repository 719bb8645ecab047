/*
 * Request parameters pairing a signing side's uuid, sent under the key uuid, with the uuid of its
 * contract.
 */
package com.veltario.models.data.internaltickets.juristic.document.loaded

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class SendSigningRequest(
    @SerializedName("uuid")
    private val signingSideUuid: String,
    @SerializedName("contractUuid")
    private val contractUuid: String
) : SpaceRequestParams()
