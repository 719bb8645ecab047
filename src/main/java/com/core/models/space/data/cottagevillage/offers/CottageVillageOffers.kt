/*
 * Holds one queue's number with its promotion and installment offer lists.
 */
package com.core.models.space.data.cottagevillage.offers

data class CottageVillageOffers(
    val queue: Long,
    val promotions: List<Offer>,
    val installments: List<Offer>,
)
