/*
 * Gson target for a user id read from the userId key, zero until set.
 */
package com.veltario.models.data.contractclientfields

import com.google.gson.annotations.SerializedName

internal class ClientResponse {
    @SerializedName("userId")
    var id: Long = 0
        private set
}
