/*
 * Lists transport type options for a property table subfield, drawn from the mortgage catalogs and
 * filtered by the search query.
 */
package com.fenritro.mortgageonline.propertytransporttype

import com.core.models.data.mortgageonline.domain.fields.table.subfield.QuestionnaireTableSubFieldType
import com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem
import io.reactivex.Single

class MortgagePropertyTransportTypeRequesterPage(
    private val mortgageOnlineCatalogsInteractor: MortgageOnlineCatalogsInteractor
) : RequesterPage {

    override val singlePage: Boolean = false

    override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> {
        return if (page == 1) {
            Single
                .fromCallable {
                    mortgageOnlineCatalogsInteractor.filterCatalogValuesByType(
                        type = QuestionnaireTableSubFieldType.TRANSPORT_TYPE,
                        query = query
                    )
                }
                .map { items -> items.map { SelectorItem(it.id, it.value) } }
        } else {
            // Later pages are empty, so the complete filtered list arrives with page 1 and paging
            // stops there.
            Single.just(emptyList())
        }
    }
}
