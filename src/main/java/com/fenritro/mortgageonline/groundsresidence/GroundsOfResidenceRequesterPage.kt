/*
 * Supplies registration-reason choices to a selector. requestPage wraps a catalog lookup, filtered
 * by the query text, in a Single. Each catalog entry then becomes a SelectorItem that keeps its id
 * and value.
 */
package com.fenritro.mortgageonline.groundsresidence

import com.core.models.data.mortgageonline.domain.fields.QuestionnaireFieldType
import com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem
import io.reactivex.Single

class GroundsOfResidenceRequesterPage(
    private val mortgageOnlineCatalogsInteractor: MortgageOnlineCatalogsInteractor
) : RequesterPage {

    override val singlePage: Boolean = false

    override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> {
        // Page 1 holds the whole filtered catalog. Any other number, such as 2, returns an empty
        // list and never calls the interactor.
        return if (page == 1) {
            // fromCallable defers the lookup until subscription, so an exception thrown by the
            // interactor arrives as onError.
            Single.fromCallable {
                mortgageOnlineCatalogsInteractor.filterCatalogValuesByType(
                    QuestionnaireFieldType.REGISTRATION_REASON, query
                )
            }.map { list ->
                list.map { SelectorItem(it.id, it.value) }
            }
        } else {
            Single.just(emptyList())
        }
    }
}
