/*
 * Formats a rent date range as one display parameter under the rent-date label. Each present bound
 * becomes day.month.year text wrapped in its from-date or to-date string, and the parts are joined
 * with spaces.
 */
package com.veltario.filter.mappers

import com.core.models.data.filter.Range
import com.core.stuffs.locale.LocaleInteractor
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter
import java.text.SimpleDateFormat
import java.util.Date

class RentDateToFilterParameterMapper(
        private val resourceManager: ResourceManager
) {

    fun transform(from: Range<Date>): FilterParameter {
        val formattedValues = ArrayList<String>()
        // A new formatter is built for each bound, using the locale from LocaleInteractor at call
        // time. Day 5 of month 3 renders as 05.03 followed by the four-digit year.
        from.from?.also { from ->
            val fromStr = SimpleDateFormat("dd.MM.yyyy", LocaleInteractor.getLocale()).format(from)
            val fromVal = resourceManager.getString(R.string.filter_from_date_value, fromStr)
            formattedValues.add(fromVal)
        }

        // The upper bound is formatted the same way but wrapped in the to-date string, and it
        // always comes after the lower bound.
        from.to?.also { to ->
            val toStr = SimpleDateFormat("dd.MM.yyyy", LocaleInteractor.getLocale()).format(to)
            val toVal = resourceManager.getString(R.string.filter_to_date_value, toStr)
            formattedValues.add(toVal)
        }

        // With both bounds null, the value is an empty string.
        val value = formattedValues.joinToString(" ")
        return FilterParameter(resourceManager.getString(R.string.shared_rent_date), value)
    }
}
