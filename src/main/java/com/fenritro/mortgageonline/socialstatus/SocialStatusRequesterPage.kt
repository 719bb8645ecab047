/*
 * Supplies selector items for the social-status questionnaire field. Page 1 holds the catalog
 * values the interactor returns for SOCIAL_STATUS and the query, each mapped to an id and text
 * pair. Every other page is empty, so paging ends after one page.
 */
package com.fenritro.mortgageonline.socialstatus

import com.core.models.data.mortgageonline.domain.fields.QuestionnaireFieldType
import com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem
import io.reactivex.Single
import javax.inject.Inject

class SocialStatusRequesterPage @Inject constructor(
        private val mortgageOnlineCatalogsInteractor: MortgageOnlineCatalogsInteractor
) : RequesterPage {

    override val singlePage = false

    override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> {
        if (page == 1) {
            // fromCallable defers the lookup until subscription, so it runs on the subscriber's
            // scheduler and its exceptions arrive as onError.
            return Single.fromCallable {
                mortgageOnlineCatalogsInteractor.filterCatalogValuesByType(
                        QuestionnaireFieldType.SOCIAL_STATUS, query)
            }
                    .map { it.map { domainValue -> SelectorItem(domainValue.id, domainValue.value) } }
        }
        // Pages 2 and up, and also 0 or negative values, get an empty list; cityId is never used.
        return Single.just(emptyList())
    }
}
