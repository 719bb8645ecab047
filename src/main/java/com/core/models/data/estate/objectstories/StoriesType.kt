/*
 * Parses story type strings by exact match, so any unmatched value, including a different letter
 * case, yields OBJECT.
 */
package com.core.models.data.estate.objectstories

enum class StoriesType(val value: String) {
    OBJECT("object"),
    JK("jk");

    companion object {
        fun fromValue(value: String): StoriesType = StoriesType.values().firstOrNull { it.value == value } ?: OBJECT
    }
}
