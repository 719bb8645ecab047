/*
 * Models a select field of the demand form whose choices are CatalogValue items. Both values and
 * catalogName may be null, and the shared fields go to CreateDemandField.
 */
package com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains

import com.veltario.models.data.catalog.search.CatalogValue
import kotlin.Pair

data class CreateDemandSelectField(
    val key: String,
    val title: String,
    override val conditions: List<Map<String, Pair<Long, List<String>>>>,
    override val requiredConditions: List<Map<String, Pair<Long, List<String>>>>,
    val values: List<CatalogValue>?,
    val options: SelectFieldOptions,
    val catalogName: String?
) : CreateDemandField(key, title, conditions, requiredConditions) {
    /**
     * Both flags are nullable, so callers must handle null apart from false.
     */
    data class SelectFieldOptions(
        val multiselect: Boolean?,
        val search: Boolean?
    )
}
