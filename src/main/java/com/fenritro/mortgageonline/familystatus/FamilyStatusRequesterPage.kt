/*
 * Supplies family-status options for a paged selector: page 1 filters the mortgage catalog's
 * FAMILY_STATUS_SPOUSE values by the given query and maps each one to a SelectorItem of its id and
 * value.
 */
package com.fenritro.mortgageonline.familystatus

import com.core.models.data.mortgageonline.domain.fields.QuestionnaireFieldType
import com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem
import io.reactivex.Single

internal class FamilyStatusRequesterPage(
    private val mortgageOnlineCatalogsInteractor: MortgageOnlineCatalogsInteractor,
) : RequesterPage {
    override val singlePage: Boolean = false

    // All catalog values come on the first page; later pages are empty.
    override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> =
        if (page == 1) {
            // fromCallable puts off the filter until subscription and delivers any exception it
            // throws as an error of the Single.
            Single
                .fromCallable {
                    mortgageOnlineCatalogsInteractor
                        .filterCatalogValuesByType(
                            QuestionnaireFieldType.FAMILY_STATUS_SPOUSE,
                            query,
                        )
                }
                .map { it.map { item -> SelectorItem(item.id, item.value) } }
        } else {
            // Page 0 and negative pages also take this branch.
            Single.just(emptyList())
        }
}
