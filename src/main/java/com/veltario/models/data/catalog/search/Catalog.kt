/*
 * Groups a keyed list of catalog values with a multi-select flag.
 */
package com.veltario.models.data.catalog.search

data class Catalog(
    val key: String?,
    val values: List<CatalogValue>,
    val isMultiSelect: Boolean
)
