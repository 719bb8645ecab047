package com.veltario.filter.space.business

import com.core.models.space.data.common.order.Order
import com.core.models.space.data.common.order.OrderType

/**
 * The sort choices of the object search. Each pairs the title shown in the sort sheet with the
 * orders sent to the server; SortTypesImpl lists which ones each object class offers.
 */
enum class SearchSortingOptions(
    val title: SearchSortingTitle,
    override val orders: List<Order>,
) : SortingOptions {
    DATE_RISING(SearchSortingTitle.DATE_RISING, listOf(Order("raisedAt", OrderType.DESC))),
    DATE_UPDATE_DESC(SearchSortingTitle.DATE_UPDATE_DESC, listOf(Order("updatedAt", OrderType.DESC))),
    DATE_CREATE_DESC(SearchSortingTitle.DATE_CREATE_DESC, listOf(Order("createdAt", OrderType.DESC))),
    DATE_DEAL_DESC(SearchSortingTitle.DATE_DEAL_DESC, listOf(Order("dealDate", OrderType.DESC))),
    PRICE_ASC(SearchSortingTitle.PRICE_ASC, listOf(Order("price", OrderType.ASC))),
    PRICE_DESC(SearchSortingTitle.PRICE_DESC, listOf(Order("price", OrderType.DESC))),
    PRICE_PER_METER_ASC(SearchSortingTitle.PRICE_PER_METER_ASC, listOf(Order("pricePerMeter", OrderType.ASC))),
    PRICE_PER_METER_DESC(SearchSortingTitle.PRICE_PER_METER_DESC, listOf(Order("pricePerMeter", OrderType.DESC))),
    SQUARE_ASC(SearchSortingTitle.SQUARE_ASC, listOf(Order("square", OrderType.ASC))),
    SQUARE_DESC(SearchSortingTitle.SQUARE_DESC, listOf(Order("square", OrderType.DESC))),
    SQUARE_HOUSE_ASC(SearchSortingTitle.SQUARE_HOUSE_ASC, listOf(Order("houseSquare", OrderType.ASC))),
    SQUARE_HOUSE_DESC(SearchSortingTitle.SQUARE_HOUSE_DESC, listOf(Order("houseSquare", OrderType.DESC))),
    COTTAGE_VILLAGE_PRICE_ASC(SearchSortingTitle.PRICE_ASC, listOf(Order("minPrice", OrderType.ASC))),
    COTTAGE_VILLAGE_PRICE_DESC(SearchSortingTitle.PRICE_DESC, listOf(Order("minPrice", OrderType.DESC))),
    NEW_HOUSE_DATE_UPDATE(SearchSortingTitle.DATE_UPDATE, listOf(Order("updatedAt", OrderType.DESC))),
    NEW_HOUSE_PRICE_ASC(SearchSortingTitle.PRICE_ASC, listOf(Order("minPrice", OrderType.ASC))),
    NEW_HOUSE_PRICE_DESC(SearchSortingTitle.PRICE_DESC, listOf(Order("minPrice", OrderType.DESC))),
}
