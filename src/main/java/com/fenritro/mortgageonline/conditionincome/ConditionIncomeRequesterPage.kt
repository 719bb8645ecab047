/*
 * Lists condition-of-income catalog values that match the query as selector items, all delivered
 * on page 1.
 */
package com.fenritro.mortgageonline.conditionincome

import com.core.models.data.mortgageonline.domain.fields.QuestionnaireFieldType
import com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem
import io.reactivex.Single

class ConditionIncomeRequesterPage(
    private val mortgageOnlineCatalogsInteractor: MortgageOnlineCatalogsInteractor
) : RequesterPage {

    override val singlePage = false

    override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> {
        // The lookup is wrapped in fromCallable, so it runs only on subscription and a thrown
        // exception reaches the subscriber as an error. Later pages return empty.
        return if (page == 1) {
            Single.fromCallable {
                mortgageOnlineCatalogsInteractor
                    .filterCatalogValuesByType(QuestionnaireFieldType.CONDITION_INCOME, query)

            }.map { items -> items.map { SelectorItem(it.id, it.value) } }
        } else {
            Single.just(listOf())
        }
    }

}
