package com.veltario.filter.business

import com.core.stuffs.network.OrderBuilder
import com.veltario.filter.R

/**
 * Sort choices for the flats of a new complex in the old search.
 */
enum class NewHouseSortingOptions(
    val stringRes: Int,
    private val field: String,
    private val ordering: OrderBuilder.Ordering,
) : SortingOptions {
    DEFAULT(R.string.search_sort_by_default, "date_create", OrderBuilder.Ordering.DESC),
    PRICE_ASC(R.string.search_sort_by_price_asc, "price", OrderBuilder.Ordering.ASC),
    PRICE_DESC(R.string.search_sort_by_price_desc, "price", OrderBuilder.Ordering.DESC);

    override fun toRequestOrder(): String = OrderBuilder().apply { by(field, ordering) }.build()
}
