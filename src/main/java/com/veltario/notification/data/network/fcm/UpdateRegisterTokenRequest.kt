package com.veltario.notification.data.network.fcm

import com.google.gson.annotations.SerializedName

/**
 * Регистрация токена в апи девелоперов для пушей
 */
class UpdateRegisterTokenRequest(
    @SerializedName("token") private val token: String?,
    @SerializedName("status") private val status: String,
    @SerializedName("ries_id") private val riesId: Long?,
    @SerializedName("user_id") private val userId: Long?,
    @SerializedName("time") private val time: String,
    @SerializedName("os") private val os: String = "android",
    @SerializedName("app_version") private val appVersion: String = "android"
)
