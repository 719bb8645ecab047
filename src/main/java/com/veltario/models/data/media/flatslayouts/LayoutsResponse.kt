package com.veltario.models.data.media.flatslayouts

import com.google.gson.annotations.SerializedName

class LayoutsResponse {
    /**
     * Keeps false when the JSON omits "isAdded".
     */
    @SerializedName("isAdded")
    private var isAdded: Boolean = false

    @SerializedName("path")
    private var path: String? = null

    /**
     * A null path becomes "", so responses with null and "" paths are unequal here yet map to
     * equal LayoutItems.
     */
    fun toDomain() = LayoutItem(
        isAdded = this.isAdded,
        path = this.path ?: ""
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutsResponse) return false

        if (isAdded != other.isAdded) return false
        if (path != other.path) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isAdded) 1 else 0
        result = 31 * result + (path?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LayoutsResponse(isAdded=$isAdded, path=$path)"
    }


}
