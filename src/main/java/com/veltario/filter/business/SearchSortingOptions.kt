/*
 * Names each sort choice of the old object search with a label resource and an ordered list of
 * field and direction pairs for the server. toRequestOrder turns that list into the order string.
 * Several entries share a label, and some share the whole list: DEFAULT, DATE_RISE and
 * WITH_RECOMMENDATIONS all send date_rise descending. Entries therefore differ by identity, not
 * always by what they send, and SortTypesImpl picks among them by identity.
 */
package com.veltario.filter.business

import com.core.stuffs.network.OrderBuilder
import com.core.stuffs.network.OrderBuilder.Ordering.ASC
import com.core.stuffs.network.OrderBuilder.Ordering.DESC
import com.veltario.filter.R

/**
 * The sort choices of the old object search, each with its label and the fields it orders by.
 * EMPTY orders by nothing and gives an empty order string.
 */
enum class SearchSortingOptions(
    val stringRes: Int,
    private val orders: List<Pair<String, OrderBuilder.Ordering>>,
) : SortingOptions {
    /**
     * EMPTY and DEFAULT show the same label, but only EMPTY sends no order; DEFAULT sends
     * date_rise descending.
     */
    EMPTY(R.string.search_sort_by_default, emptyList()),
    DEFAULT(R.string.search_sort_by_default, listOf("date_rise" to DESC)),
    DATE_RISE(R.string.search_sort_by_date_rise, listOf("date_rise" to DESC)),
    DATE_CREATED_ASC(R.string.search_sort_by_date_created_asc, listOf("date_create" to ASC)),
    DATE_CREATED_DESC(R.string.search_sort_by_date_created_desc, listOf("date_create" to DESC)),
    PRICE_ASC(R.string.search_sort_by_price_asc, listOf("mobile_price" to ASC)),
    PRICE_DESC(R.string.search_sort_by_price_desc, listOf("mobile_price" to DESC)),
    /**
     * PRICE_ASC_BY_MIN orders by min_price, unlike PRICE_ASC, which orders by mobile_price, though
     * both show the same label.
     */
    PRICE_ASC_BY_MIN(R.string.search_sort_by_price_asc, listOf("min_price" to ASC)),
    PRICE_MIN_NEWHOUSE_ASC(R.string.search_sort_by_price_asc, listOf("price_discount" to ASC)),
    PRICE_PER_SQUARE_ASC(R.string.search_sort_by_price_per_square_asc, listOf("price_per_square" to ASC)),
    PRICE_PER_SQUARE_DESC(R.string.search_sort_by_price_per_square_desc, listOf("price_per_square" to DESC)),
    SQUARE_FLAT_ASC(R.string.search_sort_by_square_flat_asc, listOf("square" to ASC)),
    SQUARE_FLAT_DESC(R.string.search_sort_by_square_flat_desc, listOf("square" to DESC)),
    SQUARE_HOUSE_ASC(R.string.search_sort_by_square_house_asc, listOf("house_area" to ASC)),
    SQUARE_HOUSE_DESC(R.string.search_sort_by_square_house_desc, listOf("house_area" to DESC)),
    SQUARE_LAND_ASC(R.string.search_sort_by_square_land_asc, listOf("area_land" to ASC)),
    SQUARE_LAND_DESC(R.string.search_sort_by_square_land_desc, listOf("area_land" to DESC)),
    WITH_RECOMMENDATIONS(R.string.shared_default_with_recommendations, listOf("date_rise" to DESC)),
    /**
     * The only entry with two pairs: has_risk descending is passed to the builder before date_rise
     * descending, so date_rise only settles ties within the same has_risk value.
     */
    FIRST_WITH_THE_RISK_OF_LOSS(R.string.shared_first_with_risk_of_loss, listOf("has_risk" to DESC, "date_rise" to DESC)),
    DATE_CREATION_DESC(R.string.search_sort_by_date_creation_desc, listOf("date_create" to DESC)),
    PRICE_DESC_BY_MIN(R.string.search_sort_by_price_desc, listOf("min_price" to DESC)),
    PRICE_RENT_ASC(R.string.search_sort_by_price_asc, listOf("rent_price" to ASC)),
    PRICE_RENT_DESC(R.string.search_sort_by_price_desc, listOf("rent_price" to DESC)),
    PRICE_MIN_NEWHOUSE_DESC(R.string.search_sort_by_price_desc, listOf("price_discount" to DESC)),
    /**
     * The office and garage entries reuse the flat square labels; offices order by square like the
     * flat entries, while garages order by area.
     */
    SQUARE_OFFICE_ASC(R.string.search_sort_by_square_flat_asc, listOf("square" to ASC)),
    SQUARE_OFFICE_DESC(R.string.search_sort_by_square_flat_desc, listOf("square" to DESC)),
    SQUARE_GARAGES_ASC(R.string.search_sort_by_square_flat_asc, listOf("area" to ASC)),
    SQUARE_GARAGES_DESC(R.string.search_sort_by_square_flat_desc, listOf("area" to DESC));

    /**
     * The empty case returns before any OrderBuilder is made; otherwise by is called once per pair
     * in list order, so FIRST_WITH_THE_RISK_OF_LOSS gets has_risk and then date_rise.
     */
    override fun toRequestOrder(): String =
        if (orders.isEmpty()) "" else OrderBuilder().apply { orders.forEach { (field, ordering) -> by(field, ordering) } }.build()
}
