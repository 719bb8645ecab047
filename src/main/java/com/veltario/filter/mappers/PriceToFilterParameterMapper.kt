/*
 * Formats a price range as one display parameter under the price label. Each present bound is
 * formatted as a number, then wrapped in its from or to text, and the currency symbol is added
 * once at the end.
 */
package com.veltario.filter.mappers

import com.core.models.data.currency.Currency
import com.core.models.data.filter.Range
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter
import java.text.NumberFormat

class PriceToFilterParameterMapper(
        private val resourceManager: ResourceManager,
        private val currency: Currency?
) {

    fun  transform(from: Range<Long>): FilterParameter {
        // The default-locale instance inserts locale grouping, so 1000000 may render as 1,000,000.
        val numberFormat = NumberFormat.getInstance()
        val formattedValues = ArrayList<String>()
        from.from?.also {
            val formatted = numberFormat.format(it)
            formattedValues.add(resourceManager.getString(R.string.filter_from_value, formatted))
        }
        from.to?.also {
            val formatted = numberFormat.format(it)
            formattedValues.add(resourceManager.getString(R.string.filter_to_value, formatted))
        }

        // The symbol is appended only when at least one bound exists, so an empty range gives an
        // empty value instead of a lone symbol. For example, bounds 1000 and 5000 give the from
        // text, the to text, then the symbol, space-joined.
        if (formattedValues.size > 0) {
            currency?.symbol?.also {
                formattedValues.add(it)
            }
        }
        val value = formattedValues.joinToString(" ")
        return FilterParameter(resourceManager.getString(R.string.shared_price), value)
    }
}
