/*
 * Has the same shape as the attachments-package response, but Gson fills link from the JSON key
 * path. BannerInstallationTaskResponse reads a list of these and keeps only each link.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation

import com.google.gson.annotations.SerializedName

class AttachmentResponse{
    @SerializedName("path")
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
