/*
 * Enumerates the ticket sort choices, each pairing a sort key string, an ordering direction and a
 * label string resource.
 */
package com.quararo.ticketsries.data.ticket

import com.core.stuffs.network.OrderBuilder
import com.quararo.ticketsries.R

enum class TicketSortOption(
    val value: String,
    val ordering: OrderBuilder.OrderingI,
    val nameRes: Int,
) {
    /**
     * DEFAULT and the two risk or score options sort in ascending order, while both date options
     * sort in descending order.
     */
    DEFAULT(
        value = "hot_with_risk",
        ordering = OrderBuilder.Ordering.ASC,
        nameRes = R.string.recommendations_hot_with_risk
    ),
    HAS_RISK(
        value = "has_risk",
        ordering = OrderBuilder.Ordering.ASC,
        nameRes = R.string.recommendations_by_the_risk_of_loss
    ),
    HOT_CLIENT(
        value = "has_score",
        ordering = OrderBuilder.Ordering.ASC,
        nameRes = R.string.recommendations_for_hot_client
    ),
    BY_DATE_CREATED(
        value = "created",
        ordering = OrderBuilder.Ordering.DESC,
        nameRes = R.string.tickets_sort_by_date_created
    ),
    BY_DATE_UPDATED(
        value = "updated",
        ordering = OrderBuilder.Ordering.DESC,
        nameRes = R.string.tickets_sort_by_date_updated
    );

    companion object {

        /**
         * Scans entries in declaration order for an exact, case-sensitive key match. "created"
         * gives BY_DATE_CREATED, while "Created" or an unknown key gives null.
         */
        fun getByValue(value: String): TicketSortOption? =
            values().find { it.value == value }

    }

}
