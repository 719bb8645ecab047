/*
 * Version check request body; Gson writes the installed app version, the SDK level as a string and
 * the project id under the serialized names shown.
 */
package com.quararo.applicationupdate.repositories

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class CheckVersionRequest(
        @SerializedName("currentVersion") private val applicationVersion: String,
        @SerializedName("OSVersion") private val OSVersion: String,
        @SerializedName("project") private val project: Int) : SpaceRequestBody()
