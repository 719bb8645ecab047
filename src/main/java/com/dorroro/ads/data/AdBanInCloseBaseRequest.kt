/*
 * Gson request body holding one nullable status string under the status key.
 */
package com.dorroro.ads.data

import com.google.gson.annotations.SerializedName

class AdBanInCloseBaseRequest(
    @SerializedName("status") private val status: String?
)
