/*
 * Turns activity-sphere catalog values that match the query into selector items, and delivers the
 * whole filtered list as page 1.
 */
package com.fenritro.mortgageonline.activitysphere

import com.core.models.data.mortgageonline.domain.fields.QuestionnaireFieldType
import com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem
import io.reactivex.Single

class ActivitySphereRequesterPage(
    private val mortgageOnlineCatalogsInteractor: MortgageOnlineCatalogsInteractor
) : RequesterPage {

    override val singlePage = false

    override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> {
        // Only page 1 asks the catalog, and fromCallable defers that lookup until subscription.
        // Any later page yields an empty list, so results never repeat.
        return if (page == 1) {
            Single.fromCallable {
                mortgageOnlineCatalogsInteractor
                    .filterCatalogValuesByType(QuestionnaireFieldType.ACTIVITY_SPHERE, query)

            }.map { items -> items.map { SelectorItem(it.id, it.value) } }
        } else {
            Single.just(listOf())
        }
    }

}
