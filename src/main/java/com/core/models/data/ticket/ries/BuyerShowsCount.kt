/*
 * Holds two optional show counts, future and total, for a buyer.
 */
package com.core.models.data.ticket.ries

data class BuyerShowsCount(
    val futureCount: Int?,
    val totalCount: Int?,
)
