/*
 * Holds a catalog id, kept private, together with its list of fields.
 */
package com.core.models.data.mortgageonline.domain.catalogs

class MortgageOnlineCatalog(
    private val id: Long,
    val values: List<MortgageOnlineCatalogField>,
)
