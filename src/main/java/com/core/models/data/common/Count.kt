/*
 * Count value with an optional flat count, turned into a SearchFilterCount keyed by either estate
 * class or object class.
 */
package com.core.models.data.common

import com.core.models.data.filter.SearchFilterCount
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.space.mnemonics.objects.ObjectClass

class Count(val value: Int, val countFlats: Int? = null) {
    fun toFilterCount(estateClass: EstateClass): SearchFilterCount {
        return SearchFilterCount(value, estateClass, countFlats)
    }

    /**
     * Passes countFlats by name as newComplexFlatsCount, unlike the positional estate-class
     * overload.
     */
    fun toFilterCount(objectClass: ObjectClass): SearchFilterCount {
        return SearchFilterCount(value, objectType = objectClass, newComplexFlatsCount = countFlats)
    }
}
