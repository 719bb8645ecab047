package com.veltario.filter.space.business

import com.core.models.space.data.common.order.Order
import com.core.models.space.data.common.order.OrderType
import com.core.models.space.mnemonics.objects.ObjectClass
import com.veltario.filter.analytics.SortingAnalyticsEvent

/**
 * The sort choices of the object search. Each pairs the title shown in the sort sheet with the
 * orders sent to the server; SortTypesImpl lists which ones each object class offers.
 */
enum class SearchSortingOptions(
    val title: SearchSortingTitle,
    override val orders: List<Order>,
    private val eventSuffix: String? = null,
    val defaultEvent: SortingAnalyticsEvent? = null,
) : SortingOptions {
    DATE_RISING(SearchSortingTitle.DATE_RISING, listOf(Order("raisedAt", OrderType.DESC)), "DATE_UP"),
    DATE_UPDATE_DESC(SearchSortingTitle.DATE_UPDATE_DESC, listOf(Order("updatedAt", OrderType.DESC))),
    DATE_CREATE_DESC(SearchSortingTitle.DATE_CREATE_DESC, listOf(Order("createdAt", OrderType.DESC)), "DATE_CREATE"),
    DATE_DEAL_DESC(SearchSortingTitle.DATE_DEAL_DESC, listOf(Order("dealDate", OrderType.DESC))),
    PRICE_ASC(SearchSortingTitle.PRICE_ASC, listOf(Order("price", OrderType.ASC)), "PRICE"),
    PRICE_DESC(SearchSortingTitle.PRICE_DESC, listOf(Order("price", OrderType.DESC)), "PRICE"),
    PRICE_PER_METER_ASC(SearchSortingTitle.PRICE_PER_METER_ASC, listOf(Order("pricePerMeter", OrderType.ASC)), "PRICE_SQ"),
    PRICE_PER_METER_DESC(SearchSortingTitle.PRICE_PER_METER_DESC, listOf(Order("pricePerMeter", OrderType.DESC)), "PRICE_SQ"),
    SQUARE_ASC(SearchSortingTitle.SQUARE_ASC, listOf(Order("square", OrderType.ASC)), "AREA"),
    SQUARE_DESC(SearchSortingTitle.SQUARE_DESC, listOf(Order("square", OrderType.DESC)), "AREA"),
    SQUARE_HOUSE_ASC(SearchSortingTitle.SQUARE_HOUSE_ASC, listOf(Order("houseSquare", OrderType.ASC)), "HOUSE"),
    SQUARE_HOUSE_DESC(SearchSortingTitle.SQUARE_HOUSE_DESC, listOf(Order("houseSquare", OrderType.DESC)), "HOUSE"),
    COTTAGE_VILLAGE_PRICE_ASC(SearchSortingTitle.PRICE_ASC, listOf(Order("minPrice", OrderType.ASC)), defaultEvent = SortingAnalyticsEvent.SORT_VILLAGE_PRICE),
    COTTAGE_VILLAGE_PRICE_DESC(SearchSortingTitle.PRICE_DESC, listOf(Order("minPrice", OrderType.DESC)), defaultEvent = SortingAnalyticsEvent.SORT_VILLAGE_PRICE),
    NEW_HOUSE_DATE_UPDATE(SearchSortingTitle.DATE_UPDATE, listOf(Order("updatedAt", OrderType.DESC))),
    NEW_HOUSE_PRICE_ASC(SearchSortingTitle.PRICE_ASC, listOf(Order("minPrice", OrderType.ASC)), "PRICE"),
    NEW_HOUSE_PRICE_DESC(SearchSortingTitle.PRICE_DESC, listOf(Order("minPrice", OrderType.DESC)), "PRICE");

    /**
     * The sorting event of each object class that has one for this order: SORT_<class short key>_<suffix>
     * (PRICE_ASC on flats is SORT_VTOR_PRICE); a class without one falls back to defaultEvent.
     */
    val classEvents: Map<ObjectClass, SortingAnalyticsEvent>
        get() = eventSuffix?.let { suffix ->
            ObjectClass.values().mapNotNull { objectClass ->
                SortingAnalyticsEvent.values()
                    .firstOrNull { it.name == "SORT_${objectClass.shortKey}_$suffix" }
                    ?.let { objectClass to it }
            }.toMap()
        }.orEmpty()
}
