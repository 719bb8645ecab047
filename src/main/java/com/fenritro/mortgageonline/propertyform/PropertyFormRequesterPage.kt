/*
 * Supplies selector items for the property form question from the mortgage catalogs, filtered by
 * the user's query text and delivered as a single first page.
 */
package com.fenritro.mortgageonline.propertyform

import com.core.models.data.mortgageonline.domain.fields.QuestionnaireFieldType
import com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem
import io.reactivex.Single

class PropertyFormRequesterPage(
    private val mortgageOnlineCatalogsInteractor: MortgageOnlineCatalogsInteractor
) : RequesterPage {

    override val singlePage: Boolean = false

    override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> {
        // Only page 1 carries data: the whole filtered list arrives at once, and any later page
        // yields an empty list, which tells the caller there is nothing more; cityId is not used.
        return if (page == 1) {
            Single
                .fromCallable {
                    mortgageOnlineCatalogsInteractor.filterCatalogValuesByType(
                        type = QuestionnaireFieldType.PROPERTY_FORM,
                        query = query
                    )
                }
                .map { items -> items.map { value -> SelectorItem(value.id, value.value) } }
        } else {
            Single.just(emptyList())
        }
    }
}
