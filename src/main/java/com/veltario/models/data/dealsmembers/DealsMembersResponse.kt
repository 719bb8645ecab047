package com.veltario.models.data.dealsmembers

import com.google.gson.annotations.SerializedName

/**
 * JSON key spaceId fills id and offices fills officeIds. A missing spaceId leaves id at 0.
 */
data class DealsMembersResponse(
    @SerializedName("spaceId") private var id: Long = 0,
    @SerializedName("title") private var title: String? = null,
    @SerializedName("value") private var value: Int? = null,
    @SerializedName("offices") private var officeIds: List<Long>? = null
) {

    fun toDomain(): DealsMembers {
        return DealsMembers(id, title, value, officeIds)
    }
}
