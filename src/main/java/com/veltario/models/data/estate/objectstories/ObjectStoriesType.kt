/*
 * Maps numeric story target codes to enum entries. fromValue falls back to OBJECT for any code it
 * does not know.
 */
package com.veltario.models.data.estate.objectstories

enum class ObjectStoriesType(val value: Long) {

    OBJECT(2),
    HOUSING_COMPLEX(12),
    CITY_DISTRICT(11);

    companion object {
        fun fromValue(value: Long) = entries.find { it.value == value } ?: OBJECT
    }
}
