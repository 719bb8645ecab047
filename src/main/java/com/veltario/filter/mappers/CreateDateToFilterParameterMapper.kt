/*
 * Turns a creation-date range into one filter parameter. Each bound that is present is formatted
 * as day.month.year in the device locale and wrapped in its own localized from/to phrase. The
 * phrases are joined with a space under the creation-date title.
 */
package com.veltario.filter.mappers

import com.core.models.data.filter.Range
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CreateDateToFilterParameterMapper(
    private val resourceManager: ResourceManager
) {

    fun transform(from: Range<Date>): FilterParameter {
        val result = mutableListOf<String>()
        from.from?.let { date ->
            val value = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date)
            result.add(resourceManager.getString(R.string.filter_from_date_value, value))
        }
        from.to?.let { date ->
            val value = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date)
            result.add(resourceManager.getString(R.string.filter_to_date_value, value))
        }
        // When both bounds are null the value is an empty string, but a parameter is still
        // returned.
        return FilterParameter(
            name = resourceManager.getString(R.string.shared_date_create),
            value = result.joinToString(" ")
        )
    }
}
