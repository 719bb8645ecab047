package com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.layout

import com.veltario.models.data.internaltickets.stickersandbanners.sticker.layout.StickingLayoutItem
import com.google.gson.annotations.SerializedName

class BannerLayoutsResponse {
    @SerializedName("id") private var id: Long = 0
    @SerializedName("path") private lateinit var link: String

    fun toDomain(): StickingLayoutItem = StickingLayoutItem(id, link)

    /**
     * Equality and hashCode both use id and link, keeping equal objects hashing alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerLayoutsResponse) return false
        if (id != other.id) return false
        return link == other.link
    }

    override fun hashCode(): Int = id.hashCode() * 31 + link.hashCode()

    override fun toString(): String = "BannerLayoutsResponse(id=$id, link=$link)"
}
