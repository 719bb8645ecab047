package com.core.models.data.network.space

/**
 * Comparison operators of the space services' filters, as sent in a filter's "op" field.
 */
enum class SpaceFilterOperation(val operation: String) {
    /**
     * Case-insensitive pattern match: "abc%" matches values starting with abc.
     */
    ILIKE("ilike"),
}
