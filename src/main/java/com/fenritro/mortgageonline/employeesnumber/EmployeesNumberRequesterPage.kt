/*
 * Supplies employee-count options for a paged selector: page 1 filters the mortgage catalog's
 * EMPLOYEES_NUMBER values by the given query and maps each one to a SelectorItem of its id and
 * value.
 */
package com.fenritro.mortgageonline.employeesnumber

import com.core.models.data.mortgageonline.domain.fields.QuestionnaireFieldType
import com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem
import io.reactivex.Single

internal class EmployeesNumberRequesterPage(
    private val mortgageOnlineCatalogsInteractor: MortgageOnlineCatalogsInteractor,
) : RequesterPage {
    override val singlePage: Boolean = false

    // All catalog values come on the first page; later pages are empty.
    override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> =
        if (page == 1) {
            // fromCallable runs the filter only on subscription and turns anything it throws into
            // an error of the Single.
            Single
                .fromCallable {
                    mortgageOnlineCatalogsInteractor
                        .filterCatalogValuesByType(QuestionnaireFieldType.EMPLOYEES_NUMBER, query)
                }
                .map { it.map { item -> SelectorItem(item.id, item.value) } }
        } else {
            // Page 0 and negative pages also take this branch and get an empty list.
            Single.just(emptyList())
        }
}
