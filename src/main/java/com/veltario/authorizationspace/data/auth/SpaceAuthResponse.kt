/*
 * Gson model mapping the JSON field "sessionId" to the property sessiondId.
 */
package com.veltario.authorizationspace.data.auth

import com.google.gson.annotations.SerializedName

class SpaceAuthResponse {
    @SerializedName("sessionId")
    val sessiondId: String? = null
}
