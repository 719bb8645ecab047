/*
 * Gson request body carrying only the upload_id string of an upload.
 */
package com.dorroro.ads.data

import com.google.gson.annotations.SerializedName

class RemoveStatusRequest(
    @SerializedName("upload_id") private val uploadId: String
)
