/*
 * Supplies mortgage-purpose choices to a selector, filtered by the query text. Unlike the other
 * two pages, it reports singlePage as true.
 */
package com.fenritro.mortgageonline.mortgageestatetype

import com.core.models.data.mortgageonline.domain.fields.QuestionnaireFieldType
import com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem
import io.reactivex.Single

class MortgageEstateTypeRequesterPage(
    private val mortgageOnlineCatalogsInteractor: MortgageOnlineCatalogsInteractor
) : RequesterPage {

    override val singlePage: Boolean = true

    override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> {
        return if (page == 1) {
            // The filter and the SelectorItem mapping both run inside the callable, so neither
            // starts until something subscribes.
            Single.fromCallable {
                mortgageOnlineCatalogsInteractor.filterCatalogValuesByType(
                    QuestionnaireFieldType.MORTGAGE_PURPOSE, query
                ).map {
                    SelectorItem(it.id, it.value)
                }
            }
        } else Single.just(emptyList())
    }
}
