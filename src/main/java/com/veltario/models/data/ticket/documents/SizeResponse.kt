/*
 * Holds a file's width and height in pixels as Gson reads them, with 0 left in place for a missing
 * key.
 */
package com.veltario.models.data.ticket.documents

import com.google.gson.annotations.SerializedName

/**
 * Размеры файла
 *
 * @property width - ширина (px)
 * @property height - высота (px)
 */
class SizeResponse {
    @SerializedName("width")
    private var width = 0

    @SerializedName("height")
    private var height = 0

    override fun toString(): String {
        return "SizeResponse(width=$width, height=$height)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SizeResponse) return false
        if (width != other.width) return false
        return height == other.height
    }

    /**
     * Example: width 2 and height 3 give 2 * 31 + 3 = 65.
     */
    override fun hashCode(): Int {
        var result = width
        result = 31 * result + height
        return result
    }
}
