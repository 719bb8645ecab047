/*
 * Pairs each description section constant with a fixed string key.
 */
package com.core.models.data.estate.description

enum class About(val value: String) {
    HOUSE("aboutHouse"),
    OBJECT("aboutObject"),
    FLAT("aboutFlat"),
    LOCATION("aboutLocation")
}
