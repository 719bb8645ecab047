/*
 * Gson model of one attached file, sent with its extension and path.
 */
package com.mirarel.data.feedback

import com.google.gson.annotations.SerializedName

data class FeedbackFilesRequest(
    @SerializedName("ext")
    val ext: String,
    @SerializedName("path")
    val path: String
)
