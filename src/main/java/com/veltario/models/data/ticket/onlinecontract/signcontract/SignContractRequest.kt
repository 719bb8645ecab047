/*
 * Request body that signs one contract, which it identifies by the uuid sent under the key uuid.
 */
package com.veltario.models.data.ticket.onlinecontract.signcontract

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

class SignContractRequest(
    @SerializedName("uuid") private val uuid: String
) : SpaceRequestBody()
