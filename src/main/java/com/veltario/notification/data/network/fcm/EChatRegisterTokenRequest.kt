/*
 * Gson request body for registering a push token, where callers supply only token and status and
 * app, platform and provider fall back to fixed strings.
 */
package com.veltario.notification.data.network.fcm

import com.google.gson.annotations.SerializedName

data class EChatRegisterTokenRequest(
    @SerializedName("token")
    private val token: String?,
    @SerializedName("status")
    private val status: String,
    @SerializedName("app")
    private val app: String = "veltario",
    @SerializedName("platform")
    private val platform: String = "android",
    @SerializedName("provider")
    private val provider: String = "gfcm"
)
