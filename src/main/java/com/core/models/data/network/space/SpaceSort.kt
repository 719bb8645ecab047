/*
 * Pairs a SpaceOrder with a Predicate and turns them into a one-element list of SpaceOrderRequest,
 * taking the order's value and the predicate's id.
 */
package com.core.models.data.network.space

import com.core.models.data.common.Predicate

data class SpaceSort(
    private val order: SpaceOrder,
    private val predicate: Predicate
) {

    fun toRequest(): List<SpaceOrderRequest> {
        return listOf(
            SpaceOrderRequest(
                order = order.value,
                predicate = predicate.id
            )
        )
    }

}
