/*
 * Offers estate basis-of-ownership values, taken from a table-subfield catalog, as selector items
 * filtered by the query and returned whole on page 1.
 */
package com.fenritro.mortgageonline.basisownership

import com.core.models.data.mortgageonline.domain.fields.table.subfield.QuestionnaireTableSubFieldType
import com.quararo.catalogs.mortgageonline.MortgageOnlineCatalogsInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem
import io.reactivex.Single

class BasisOfOwnershipRequesterPage(
    private val mortgageOnlineCatalogsInteractor: MortgageOnlineCatalogsInteractor
) : RequesterPage {

    override val singlePage = false

    override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> {
        // Page 1 maps each catalog entry's id and value into a SelectorItem. Pages above 1 get an
        // empty list, so the same entries are not delivered twice.
        return if (page == 1) {
            Single.fromCallable {
                mortgageOnlineCatalogsInteractor
                    .filterCatalogValuesByType(QuestionnaireTableSubFieldType.ESTATE_BASIS_OF_OWNERSHIP, query)

            }.map { items -> items.map { SelectorItem(it.id, it.value) } }
        } else {
            Single.just(listOf())
        }
    }

}
