/*
 * One queue's UI block: number, localized queue label, offers of one type.
 */
package com.core.models.space.data.cottagevillage.offers

data class QueueOffersUi(
    val queue: Long,
    val textQueue: String,
    val offers: List<OfferUi>,
)
