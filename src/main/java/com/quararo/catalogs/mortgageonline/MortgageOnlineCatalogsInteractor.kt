package com.quararo.catalogs.mortgageonline

import com.core.models.data.mortgageonline.domain.catalogs.MortgageOnlineCatalogField
import com.core.models.data.mortgageonline.domain.fields.BaseQuestionnaireFieldType

class MortgageOnlineCatalogsInteractor(
    private val mortgageOnlineCatalogsRepository: MortgageOnlineCatalogsRepository,
) {

    /**
     * Values of the field's catalog whose text contains the query, ignoring case; an empty query
     * keeps every value and a missing catalog gives an empty list.
     */
    fun filterCatalogValuesByType(
        type: BaseQuestionnaireFieldType,
        query: String,
    ): List<MortgageOnlineCatalogField> =
        mortgageOnlineCatalogsRepository.getById(type.catalogId)
            ?.values
            .orEmpty()
            .filter { it.value.orEmpty().contains(query, ignoreCase = true) }
}
