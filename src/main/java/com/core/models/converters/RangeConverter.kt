/*
 * Stores a Range<Long> as "from-to" text and parses it back by splitting on the dash.
 */
package com.core.models.converters

import com.core.models.data.filter.Range
import io.objectbox.converter.PropertyConverter

class RangeConverter : PropertyConverter<Range<Long>, String> {

    override fun convertToDatabaseValue(entityProperty: Range<Long>?): String? {
        // A null bound is written as "null", for example "null-100", which toLongOrNull later
        // reads back as a null bound.
        return entityProperty?.run {
            "${from}-$to"
        }
    }

    /**
     * A null string or one without a dash still returns a Range with both bounds null, because the
     * plain let runs even when the list is null.
     */
    override fun convertToEntityProperty(databaseValue: String?) =
        databaseValue?.split("-")
            ?.takeIf { it.size > 1 }
            .let { range ->
                Range(
                    from = range?.get(0)?.toLongOrNull(),
                    to = range?.get(1)?.toLongOrNull()
                )
            }

}
