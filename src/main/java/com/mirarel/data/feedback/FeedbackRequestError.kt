/*
 * The body of the feedback task request built by FeedbackRepository.sendError. Gson writes nameOs
 * as "nameOS" and osVersion as "versionOS", and every other field under its own name.
 */
package com.mirarel.data.feedback

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class FeedbackRequestError(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("appVersion")
    val appVersion: String,
    @SerializedName("nameOS")
    val nameOs: Int,
    @SerializedName("versionOS")
    val osVersion: String,
    @SerializedName("phoneModel")
    val phoneModel: String,
    @SerializedName("files")
    val files: List<FeedbackFilesRequest>
) : SpaceRequestBody()
