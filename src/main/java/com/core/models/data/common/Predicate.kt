/*
 * Two ordering values, each carrying a numeric id: ASC 1, DESC 2.
 */
package com.core.models.data.common

enum class Predicate(val id: Int) {
    ASC(1),
    DESC(2)
}
