package com.veltario.models.data.newcomplex.offers

import com.google.gson.annotations.SerializedName

class GpOfferResponse {
    @SerializedName("generalPlanName")
    private var generalPlanName: String? = null

    @SerializedName("offers")
    private var offers: List<OfferResponse>? = null

    /**
     * A null name becomes an empty string. The offers list must be present, because a null list
     * throws here, and any offer without a title or content also throws.
     */
    fun toDomain() = GpOffers(generalPlanName.orEmpty(), offers!!.map { it.toDomain() })

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GpOfferResponse) return false
        if (generalPlanName != other.generalPlanName) return false
        if (offers != other.offers) return false
        return true
    }

    override fun hashCode(): Int {
        var result = generalPlanName?.hashCode() ?: 0
        result = 31 * result + offers.hashCode()
        return result
    }

    override fun toString(): String {
        return "GpOfferResponse(generalPlanName=$generalPlanName, offers=$offers)"
    }


}
