/*
 * Sort directions with the predicate number sent in order requests, and DEFAULT has none.
 */
package com.core.models.space.data.common.order

enum class OrderType(val value: Int?) {
    DEFAULT(null),
    ASC(1),
    DESC(2)
}
