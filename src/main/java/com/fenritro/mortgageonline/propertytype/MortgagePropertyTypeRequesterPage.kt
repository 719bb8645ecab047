/*
 * Offers estate property type choices for the property table, taken from the mortgage catalogs and
 * narrowed by the query text, all returned in one first page.
 */
package com.fenritro.mortgageonline.propertytype

import com.core.models.data.mortgageonline.domain.fields.table.subfield.QuestionnaireTableSubFieldType
import com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem
import io.reactivex.Single

class MortgagePropertyTypeRequesterPage(
    private val mortgageOnlineCatalogsInteractor: MortgageOnlineCatalogsInteractor
) : RequesterPage {

    override val singlePage: Boolean = false

    override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> {
        // Page 1 returns every matching catalog value mapped to SelectorItem(id, value); any other
        // page number, including 0 or a negative one, gives an empty list. cityId plays no part.
        return if (page == 1) {
            Single
                .fromCallable {
                    mortgageOnlineCatalogsInteractor.filterCatalogValuesByType(
                        type = QuestionnaireTableSubFieldType.ESTATE_PROPERTY_TYPE,
                        query = query
                    )
                }
                .map { items -> items.map { SelectorItem(it.id, it.value) } }
        } else {
            Single.just(emptyList())
        }
    }
}
