/*
 * Turns the sewerage kinds chosen in the space search filter into one row of the filter summary.
 * The value is each kind's string resource, joined by commas in list order, and an empty choice
 * gives no row.
 */
package com.veltario.filter.space.mappers

import com.core.models.space.mnemonics.objects.Sewerage
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

/**
 * The ResourceManager supplies both the row name and each kind's text, so the row follows the
 * app's current strings.
 */
class SewerageToFilterParameterMapper(private val resourceManager: ResourceManager) {

    /**
     * The chosen sewerage kinds joined by commas; none gives null.
     */
    fun transform(from: List<Sewerage>): FilterParameter? =
        from.takeIf { it.isNotEmpty() }?.let { sewerage ->
            FilterParameter(
                name = resourceManager.getString(R.string.objects_estate_characteristic_sewerage),
                value = sewerage.joinToString(", ") { resourceManager.getString(it.res) }
            )
        }
}
