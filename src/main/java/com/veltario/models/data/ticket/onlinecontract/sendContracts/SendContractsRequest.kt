/*
 * Request parameters for sending contracts, listed by uuid, to clients and users. Gson writes each
 * field under its SerializedName key, and the class extends SpaceRequestParams.
 */
package com.veltario.models.data.ticket.onlinecontract.sendContracts

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

/**
 * ext defaults to 1 and unmasked to false. Empty id lists are still serialised, as [].
 */
class SendContractsRequest(
    @SerializedName("uuids") private val uuids: List<String>,
    @SerializedName("clientsIds") private val clientsIds: List<Long> = emptyList(),
    @SerializedName("usersIds") private val usersIds: List<Long> = emptyList(),
    @SerializedName("ext") private val ext: Int = 1,
    @SerializedName("unmasked") private val unmasked: Boolean = false
) : SpaceRequestParams() {
    /**
     * The empty companion lets extension functions be declared on SendContractsRequest.Companion.
     */
    companion object
}
