/*
 * Supplies education options for a paged selector: page 1 filters the mortgage catalog's EDUCATION
 * values by the given query and maps each one to a SelectorItem of its id and value.
 */
package com.fenritro.mortgageonline.education

import com.core.models.data.mortgageonline.domain.fields.QuestionnaireFieldType
import com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem
import io.reactivex.Single

internal class EducationRequesterPage(
    private val mortgageOnlineCatalogsInteractor: MortgageOnlineCatalogsInteractor,
) : RequesterPage {
    override val singlePage: Boolean = false

    // All catalog values come on the first page; later pages are empty.
    override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> =
        if (page == 1) {
            // fromCallable puts off the interactor call until subscription, so an exception it
            // throws reaches the subscriber as an error instead of escaping requestPage.
            Single
                .fromCallable {
                    mortgageOnlineCatalogsInteractor
                        .filterCatalogValuesByType(QuestionnaireFieldType.EDUCATION, query)
                }
                .map { it.map { item -> SelectorItem(item.id, item.value) } }
        } else {
            Single.just(emptyList())
        }
}
