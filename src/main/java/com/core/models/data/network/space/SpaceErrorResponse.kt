/*
 * Gson model of an error reply, with a numeric code that defaults to 0.
 */
package com.core.models.data.network.space

import com.google.gson.annotations.SerializedName

class SpaceErrorResponse {
    @SerializedName("code")
    var code: Int = 0
        private set
}
