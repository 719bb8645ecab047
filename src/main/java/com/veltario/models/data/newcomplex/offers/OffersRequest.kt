/*
 * Request body for fetching the offers of one housing complex, limited to the given offer type
 * ids. Gson writes both fields under their serialized names, and the class extends
 * SpaceRequestParams.
 */
package com.veltario.models.data.newcomplex.offers

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

class OffersRequest(
    @SerializedName("housingComplexId")
    private val housingComplexId: Long,
    @SerializedName("offerTypes")
    private val offerTypes: List<Long>
) : SpaceRequestParams() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OffersRequest) return false

        if (housingComplexId != other.housingComplexId) return false
        // List equality checks elements in order, so the same types in a different order make an
        // unequal request.
        if (offerTypes != other.offerTypes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = housingComplexId.hashCode()
        result = 31 * result + offerTypes.hashCode()
        return result
    }

    override fun toString(): String {
        return "OffersRequest(housingComplexId=$housingComplexId, offerTypes=$offerTypes)"
    }


}
