/*
 * Holds one site link's text, title and url as parsed by Gson, with value equality written by hand
 * over those three fields.
 */
package com.dorroro.ads.data.response

import com.google.gson.annotations.SerializedName

class AdsSiteLinkResponse {
    @SerializedName("text")
    val text: String? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("url")
    val url: String? = null

    /**
     * Two links are equal only when url, title and text all match, and null matches null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdsSiteLinkResponse) return false

        if (url != other.url) return false
        if (title != other.title) return false
        if (text != other.text) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31 in the order equals checks them, counting a null field
     * as 0, so equal links hash alike.
     */
    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdsSiteLinkResponse(url=$url, title=$title, text=$text)"
    }
}
