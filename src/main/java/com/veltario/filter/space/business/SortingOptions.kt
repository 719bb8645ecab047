/*
 * Implementers supply orders; toRequestOrder copies that list and converts the copy with
 * toObjectRequest into request objects.
 */
package com.veltario.filter.space.business

import com.core.models.space.data.common.order.Order
import com.core.models.space.data.common.order.OrderRequest
import com.core.models.space.data.common.order.toObjectRequest

interface SortingOptions {

    val orders: List<Order>

    fun toRequestOrder(): List<OrderRequest.Object> = orders.toList().toObjectRequest()
}
