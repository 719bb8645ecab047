/*
 * Gson model holding two layout lists read from the keys "tipical" and "fullSeria"; toCount
 * reduces it to a LayoutsCount of the two list sizes, and equals and hashCode compare the lists
 * element by element through LayoutsResponse.
 */
package com.veltario.models.data.media.flatslayouts

import com.google.gson.annotations.SerializedName

class FlatsLayoutsResponse {
    /**
     * The private setter leaves Gson as the only writer; both keys must be present before toCount
     * or equals runs.
     */
    @SerializedName("tipical")
    lateinit var typical: List<LayoutsResponse>
        private set

    @SerializedName("fullSeria")
    lateinit var fullSeries: List<LayoutsResponse>
        private set

    /**
     * Only sizes are kept, so 3 typical and 5 full-series entries give LayoutsCount(3, 5).
     */
    fun toCount() = LayoutsCount(
        typical = this.typical.size,
        fullSeries = this.fullSeries.size
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlatsLayoutsResponse) return false

        if (typical != other.typical) return false
        if (fullSeries != other.fullSeries) return false

        return true
    }

    override fun hashCode(): Int {
        var result = typical.hashCode()
        result = 31 * result + fullSeries.hashCode()
        return result
    }

    override fun toString(): String {
        return "FlatsLayoutsResponse(typical=$typical, fullSeries=$fullSeries)"
    }


}
