/*
 * Supplies estate-type choices to a selector. This page takes its catalog type from the table
 * subfield types, not from the questionnaire field types. The entries are filtered by the query
 * text and mapped to SelectorItems.
 */
package com.fenritro.mortgageonline.propertyestatetype

import com.core.models.data.mortgageonline.domain.fields.table.subfield.QuestionnaireTableSubFieldType
import com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem
import io.reactivex.Single

class MortgagePropertyEstateTypeRequesterPage(
    private val mortgageOnlineCatalogsInteractor: MortgageOnlineCatalogsInteractor
) : RequesterPage {

    override val singlePage: Boolean = false

    override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> {
        // Only page 1 returns data. Later pages come back empty, so a pager requesting page 2
        // receives an empty list.
        return if (page == 1) {
            Single.fromCallable {
                mortgageOnlineCatalogsInteractor.filterCatalogValuesByType(
                    QuestionnaireTableSubFieldType.ESTATE_TYPE, query
                )
            }.map { list ->
                list.map { SelectorItem(it.id, it.value) }
            }
        } else {
            Single.just(emptyList())
        }
    }
}
