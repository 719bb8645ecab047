/*
 * Holds a field name and a sort direction, and turns them into one of three OrderRequest variants.
 * The direction's numeric value is passed as the predicate, so DEFAULT yields a null predicate.
 */
package com.core.models.space.data.common.order

class Order(private val orderField: String, private val orderType: OrderType) {

    fun toObjectRequest() =
        OrderRequest.Object(orderedField = orderField, predicate = orderType.value)

    fun toNewComplexRequest() =
        OrderRequest.NewComplex(orderedField = orderField, predicate = orderType.value)

    fun toCottageVillageRequest() =
        OrderRequest.CottageVillage(orderedField = orderField, predicate = orderType.value)

}
