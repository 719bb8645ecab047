package com.veltario.models.data.cottagevillage.offers

import com.core.models.space.data.cottagevillage.offers.CottageVillageOffers
import com.google.gson.annotations.SerializedName

/**
 * This is a no-arg class, so an absent promotions or installments key leaves an empty list for the
 * domain mapping.
 */
class CottageVillageOffersResponse {

    @SerializedName("queue")
    private var queue: Long = 0

    @SerializedName("promotions")
    private var promotions: List<OfferResponse> = listOf()

    @SerializedName("installments")
    private var installments: List<OfferResponse> = listOf()

    fun toDomain(): CottageVillageOffers = CottageVillageOffers(
        queue = queue,
        promotions = promotions.map(OfferResponse::toDomain),
        installments = installments.map(OfferResponse::toDomain)
    )
}
