/*
 * Renders a date range as one sold-date filter parameter: each present bound is formatted as
 * dd.MM.yyyy inside its localized from or to phrase, and the phrases are joined with a space.
 */
package com.veltario.filter.mappers

import com.core.models.data.filter.Range
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter
import java.util.Date

class SoldDateToFilterParameterMapper(private val resourceManager: ResourceManager) {

    fun transform(from: Range<Date>): FilterParameter {

        val result = mutableListOf<String>()

        val timeFrom = from.from

        // Each bound is optional, and either may be null. With both null the list stays empty, so
        // the value is an empty string, yet a parameter is still returned.
        if (timeFrom != null) {
            result += resourceManager.getString(
                R.string.filter_from_date_value,
                timeFrom.convertBySDF("dd.MM.yyyy")
            )
        }

        val timeTo = from.to

        if (timeTo != null) {
            result += resourceManager.getString(
                R.string.filter_to_date_value,
                timeTo.convertBySDF("dd.MM.yyyy")
            )
        }

        return FilterParameter(
            resourceManager.getString(R.string.shared_sold_date),
            result.joinToString(" ")
        )
    }
}
