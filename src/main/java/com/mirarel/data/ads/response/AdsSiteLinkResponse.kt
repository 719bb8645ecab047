/*
 * Holds one site link's url, title and text, each nullable when absent.
 */
package com.mirarel.data.ads.response

import com.google.gson.annotations.SerializedName

data class AdsSiteLinkResponse(
    @SerializedName("url")
    val url: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("text")
    val text: String?
)
