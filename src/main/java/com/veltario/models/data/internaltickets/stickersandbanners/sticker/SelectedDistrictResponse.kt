package com.veltario.models.data.internaltickets.stickersandbanners.sticker

import com.google.gson.annotations.SerializedName

class SelectedDistrictResponse {
    @SerializedName("districtId") private var id: Long = 0
    @SerializedName("title") private lateinit var name: String
    @SerializedName("count") private var stickerCount: Long = 0

    fun toDomain(): SelectedDistrict = SelectedDistrict(id, name, stickerCount)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedDistrictResponse) return false
        if (id != other.id) return false
        if (name != other.name) return false
        return stickerCount == other.stickerCount
    }

    /**
     * Combines the three field hashes with multiplier 31, in the same order equals compares them.
     */
    override fun hashCode(): Int = (id.hashCode() * 31 + name.hashCode()) * 31 + stickerCount.hashCode()

    override fun toString(): String = "SelectedDistrictResponse(id=$id, name=$name, stickerCount=$stickerCount)"
}
