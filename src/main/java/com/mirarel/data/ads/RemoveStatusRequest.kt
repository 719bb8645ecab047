/*
 * Gson-serialized body carrying one upload id as a string under upload_id.
 */
package com.mirarel.data.ads

import com.google.gson.annotations.SerializedName

class RemoveStatusRequest(
    @SerializedName("upload_id")
    private val uploadId: String
)
