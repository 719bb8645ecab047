/*
 * Gson fills a single link from the JSON key link, and equality, hashing and toString all depend
 * on that one value.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.attachments

import com.google.gson.annotations.SerializedName

class AttachmentResponse{
    /**
     * If the key is absent this stays unset, and then equals, hashCode and toString throw when
     * they read it.
     */
    @SerializedName("link")
    lateinit var link: String
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachmentResponse) return false
        if (link != other.link) return false
        return true
    }

    override fun hashCode(): Int {
        return link.hashCode()
    }

    override fun toString(): String {
        return "AttachmentResponse(link=$link)"
    }
}
