/*
 * Supplies selector items for the work-type questionnaire field. Page 1 holds the catalog values
 * the interactor returns for WORK_TYPE and the query, and any later page is an empty list, so the
 * list ends after one page.
 */
package com.fenritro.mortgageonline.worktype

import com.core.models.data.mortgageonline.domain.fields.QuestionnaireFieldType
import com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem
import io.reactivex.Single
import javax.inject.Inject

class WorkTypeRequesterPage @Inject constructor(
    private val mortgageOnlineCatalogsInteractor: MortgageOnlineCatalogsInteractor
) : RequesterPage {

    override val singlePage = false

    override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> {
        if (page == 1) {
            // The lookup runs only when the Single is subscribed, and any exception it throws
            // reaches the subscriber as an error.
            return Single.fromCallable {
                mortgageOnlineCatalogsInteractor.filterCatalogValuesByType(
                    QuestionnaireFieldType.WORK_TYPE, query
                )
            }.map {
                // Each domain value becomes a SelectorItem built from its id and its value text.
                it.map { domainValue ->
                    SelectorItem(domainValue.id, domainValue.value)
                }
            }
        }
        // Any page number other than 1 gets an empty list; cityId plays no part.
        return Single.just(emptyList())
    }
}
