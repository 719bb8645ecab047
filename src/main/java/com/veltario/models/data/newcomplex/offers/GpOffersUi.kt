/*
 * Display-ready view of a general plan's offers, built by GpOffers.toUi. It stores the name and
 * the list and compares by both, so two instances with equal contents are equal.
 */
package com.veltario.models.data.newcomplex.offers

class GpOffersUi(val gpName: String, val offers: List<OfferUi>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GpOffersUi) return false
        if (gpName != other.gpName) return false
        if (offers != other.offers) return false
        return true
    }

    override fun hashCode(): Int {
        var result = gpName.hashCode()
        result = 31 * result + offers.hashCode()
        return result
    }

    override fun toString(): String {
        return "GpOffersUi(gpName=$gpName, offers=$offers)"
    }


}
