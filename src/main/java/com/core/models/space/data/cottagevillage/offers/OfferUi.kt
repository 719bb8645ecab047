/*
 * Display offer; Offer.toUi always fills dates with a non-null String.
 */
package com.core.models.space.data.cottagevillage.offers

data class OfferUi(
    val id: Long,
    val title: String,
    val content: String,
    val dates: String?,
)
