/*
 * Maps raw queue offers to UI models, formatting a queue label through ResourceManager and picking
 * promotions or installments by offer type.
 */
@file:JvmName("CottageVillageOffersKt")

package com.core.models.space.data.cottagevillage.offers

import com.core.models.R
import com.core.models.data.control.OfferTypeSegments
import com.core.stuffs.resources.ResourceManager

fun CottageVillageOffers.toUi(resourceManager: ResourceManager, @OfferType typeOffer: Int) = QueueOffersUi(
    queue = this.queue,
    textQueue = resourceManager.getString(R.string.objects_cottage_village_queue_order, this.queue),
    offers = if(typeOffer == OfferTypeSegments.STOCK.id)
        promotions.map { it.toUi(resourceManager) }
    else installments.map { it.toUi(resourceManager) }
)

/**
 * Every queue appears once in each list, in the same order, so the two lists align by index.
 */
fun List<CottageVillageOffers>.toUi(resourceManager: ResourceManager) = CottageVillageQueueOffers(
    installments = this.map { it.toUi(resourceManager, OfferTypeSegments.INSTALLMENT.id) },
    promotions = this.map { it.toUi(resourceManager, OfferTypeSegments.STOCK.id) }
)
