/*
 * Holds per-queue installment and promotion UI lists plus mutable expanded-state String sets.
 */
package com.core.models.space.data.cottagevillage.offers

data class CottageVillageQueueOffers(
    var installments: List<QueueOffersUi> = listOf(),
    var promotions: List<QueueOffersUi> = listOf(),
    var expandedInstallments: MutableSet<String> = mutableSetOf(),
    var expandedPromotions: MutableSet<String> = mutableSetOf(),
) {
    /**
     * True when no queue in the chosen list has offers; an empty list also counts as empty.
     */
    fun isEmpty(isPromotion: Boolean) = if (isPromotion) promotions.all { it.offers.isEmpty() }
    else installments.all { it.offers.isEmpty() }
}
