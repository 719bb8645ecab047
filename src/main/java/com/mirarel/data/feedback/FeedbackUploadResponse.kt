/*
 * The Gson model of an upload reply. uploadDocument reads only path and turns a null path into an
 * empty string.
 */
package com.mirarel.data.feedback

import com.google.gson.annotations.SerializedName

data class FeedbackUploadResponse(
    @SerializedName("success")
    var success: Boolean?,
    @SerializedName("path")
    var path: String?,
    @SerializedName("link")
    var link: String?
)
