/*
 * Maps one sticking layout entry that Gson has read into a StickingLayoutItem.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.sticker.layout

import com.google.gson.annotations.SerializedName

/**
 * The fields are private vars with defaults, so Gson fills them after the object is built. A
 * missing id stays 0.
 */
class StickingLayoutsResponse() {

    @SerializedName("id")
    private var id: Long = 0

    @SerializedName("link")
    private var link: String? = null

    /**
     * Returns null when no link was received. Otherwise the link becomes localLink, and every
     * other property keeps its default.
     */
    fun toDomain() = link?.let {
        StickingLayoutItem(
            id = id,
            localLink = it
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickingLayoutsResponse) return false

        if (id != other.id) return false
        if (link != other.link) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (link?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StickingLayoutsResponse(id=$id, link=$link)"
    }

}
