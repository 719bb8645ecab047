/*
 * Catalog entry with an id defaulting to 0 and a nullable value; only this class can set either
 * one.
 */
package com.core.models.data.mortgageonline.domain.catalogs

class MortgageOnlineCatalogField {
    var id: Long = 0
        private set
    var value: String? = null
        private set
}
