/*
 * Gson-serialized body with a single nullable status under the status key.
 */
package com.mirarel.data.ads

import com.google.gson.annotations.SerializedName

class AdBanInCloseBaseRequest(
    @SerializedName("status")
    private val status: String?
)
