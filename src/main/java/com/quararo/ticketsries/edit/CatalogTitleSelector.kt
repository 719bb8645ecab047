/*
 * Maps an optional catalog value to its title, returning null when the value is null.
 */
package com.quararo.ticketsries.edit

import com.veltario.models.data.catalog.search.CatalogValue

internal object CatalogTitleSelector : (CatalogValue?) -> String? {
    override fun invoke(value: CatalogValue?): String? = value?.title
}
