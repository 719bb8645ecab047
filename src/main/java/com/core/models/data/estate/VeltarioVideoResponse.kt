/*
 * Gson fills this video response, which exposes the video link. objectId is private but still
 * counts in equals, hashCode and toString, so two responses with the same link and different
 * object ids are not equal.
 */
package com.core.models.data.estate

import com.google.gson.annotations.SerializedName

class VeltarioVideoResponse {

    @SerializedName("video_link")
    val videoLink: String? = null

    @SerializedName("object_id")
    private val objectId: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VeltarioVideoResponse) return false

        if (videoLink != other.videoLink) return false
        if (objectId != other.objectId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = videoLink?.hashCode() ?: 0
        result = 31 * result + (objectId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VeltarioVideoResponse(videoLink=$videoLink, objectId=$objectId)"
    }
}
