/*
 * Ascending or descending order, each mapped to a numeric id.
 */
package com.core.models.data.common

enum class SortingDirection(val id: Int) {
    ASC(1),
    DESC(2)
}
