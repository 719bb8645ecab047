/*
 * Gson maps JSON "success" onto isEnabled, which otherwise stays false.
 */
package com.veltario.authorizationspace.spaceenabled

import com.google.gson.annotations.SerializedName

class IsSpaceEnabledResponse {
    @SerializedName("success")
    var isEnabled: Boolean = false
        private set
}
