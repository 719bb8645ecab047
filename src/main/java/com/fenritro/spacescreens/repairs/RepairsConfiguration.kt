/*
 * Builds a multi-choice, single-page list of repair options. requestPage asks the catalogs
 * interactor for repairs filtered by the params' object class, types and office, and turns each
 * repair into a check cell whose text comes from a string resource. The title string also serves
 * as the search hint.
 */
package com.fenritro.spacescreens.repairs

import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.models.data.catalog.CatalogFilterFields
import com.quararo.catalogs.space.CatalogsInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class RepairsConfiguration(private val catalogsInteractor: CatalogsInteractor,
                           private val resourceManager: ResourceManager,
                           override val params: RepairsParams) : Configuration<RepairsParams>() {

    override val mode = ChoiceMode.MULTI
    override val titleRes = R.string.shared_repair
    override val hintRes: Int?
        get() = titleRes
    override val withHeaders = false
    override val isSinglePage: Boolean
        get() = true

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // The page argument is not used because the list is one page. An empty query is sent as
        // null. New houses set the new-building flag in the fourth filter field.
        return catalogsInteractor.getRepairs(CatalogFilterFields(
                // New houses are requested as flats with the new building flag set
                listOf(
                        if (params.objectClass == ObjectClass.NEW_HOUSES.id) {
                            // The elvis below only fires on this branch, because objectClass is
                            // non-null. So NEW_HOUSES.id becomes FLATS.id, and any other class is
                            // passed through unchanged.
                            null
                        } else {
                            params.objectClass
                        } ?: ObjectClass.FLATS.id
                ),
                params.objectTypes,
                listOf(params.officeId),
                params.objectClass == ObjectClass.NEW_HOUSES.id
        ), if (query.isNotEmpty()) query else null)
                .map { repairList ->
                    repairList.map {
                        // The cell id is the repair id, so selected cells map straight back to
                        // repairs.
                        CheckCellElement(
                                id = it.id,
                                firstText = resourceManager.getString(it.res)
                        )
                    }
                }
    }
}
