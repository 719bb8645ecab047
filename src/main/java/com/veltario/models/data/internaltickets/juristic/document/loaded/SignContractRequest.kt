/*
 * Request body for signing a contract, built by LoadedJuristicDocument.toRequest from its task id,
 * uuid and the ids of its signing sides.
 */
package com.veltario.models.data.internaltickets.juristic.document.loaded

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class SignContractRequest(
    @SerializedName("taskId")
    private val taskId: Long,
    @SerializedName("uuid")
    private val uuid: String,
    @SerializedName("sellerIds")
    private val sellersIds: List<Long>,
    @SerializedName("buyerIds")
    private val buyersIds: List<Long>
): SpaceRequestBody()
