/*
 * Domain form of a general plan's offers. toUi passes the same ResourceManager to each Offer so
 * that each gets its formatted period, and it keeps the name and the list order.
 */
package com.veltario.models.data.newcomplex.offers

import com.core.stuffs.resources.ResourceManager

class GpOffers(private val gpName: String, private val offers: List<Offer>) {

    fun toUi(resourceManager: ResourceManager) =
        GpOffersUi(gpName, offers.map { it.toUi(resourceManager) })

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GpOffers) return false

        if (gpName != other.gpName) return false
        if (offers != other.offers) return false

        return true
    }

    override fun hashCode(): Int {
        // gpName can't be null here, so it needs no fallback to 0, unlike the name in
        // GpOfferResponse.
        var result = gpName.hashCode()
        result = 31 * result + offers.hashCode()
        return result
    }

    override fun toString(): String {
        return "GpOffers(gpName=$gpName, offers=$offers)"
    }


}
