/*
 * Formats a price range for a given operation type and currency as one display parameter under the
 * price label. Each present bound gets its own price pattern, number and symbol, and is then
 * wrapped in its from or to text. Unlike the plain price mapper, the symbol sits inside each
 * bound, not once at the end.
 */
package com.veltario.filter.mappers

import com.core.models.data.currency.CurrencySpace
import com.core.models.data.currency.getPricePattern
import com.core.models.data.filter.Range
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter
import java.text.NumberFormat

class PriceToFilterSpaceParameterMapper(
        private val action: ObjectOperationType,
        private val resourceManager: ResourceManager,
        private val currency: CurrencySpace
) {

    fun  transform(from: Range<Long>): FilterParameter {
        val numberFormat = NumberFormat.getInstance()
        val formattedValues = ArrayList<String>()
        from.from?.also {
            // The pattern is chosen from the currency and the operation type, so the same number
            // can read differently for different operations. Its two arguments are the formatted
            // price and then the symbol.
            val pricePattern = currency.getPricePattern(action)
            val price = numberFormat.format(it)
            // A missing symbol becomes an empty string, so the pattern still receives both
            // arguments.
            val symbol = currency.symbol.orEmpty()
            val formatted = resourceManager.getString(pricePattern, price, symbol)
            formattedValues.add(resourceManager.getString(R.string.filter_from_value, formatted))
        }
        // This repeats the lower-bound steps with the to text. When both bounds are present, each
        // one carries its own symbol.
        from.to?.also {
            val pricePattern = currency.getPricePattern(action)
            val price = numberFormat.format(it)
            val symbol = currency.symbol.orEmpty()
            val formatted = resourceManager.getString(pricePattern, price, symbol)
            formattedValues.add(resourceManager.getString(R.string.filter_to_value, formatted))
        }

        // When both bounds are null, the value is empty, but the parameter is still returned.
        val value = formattedValues.joinToString(" ")
        return FilterParameter(resourceManager.getString(R.string.shared_price), value)
    }
}
