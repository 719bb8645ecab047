/*
 * Sort choices for a cottage queue listing, each pairing a label string resource with an ascending
 * or descending Order on minPrice.
 */
package com.veltario.models.data.cottagevillage.queue

import com.core.models.space.data.common.order.Order
import com.core.models.space.data.common.order.OrderType
import com.veltario.models.R

enum class CottageVillageQueueSortingOptions(val stringRes: Int, val order: Order) {
    PRICE_MIN_COTTAGEVILLAGE_QUEUE_ASC(R.string.search_sort_by_price_asc, Order("minPrice", OrderType.ASC)),
    PRICE_MIN_COTTAGEVILLAGE_QUEUE_DESC(R.string.search_sort_by_price_desc, Order("minPrice", OrderType.DESC));

}
