/*
 * Supplies a multi-choice, single-page, headerless list of apartment features for the shared
 * configuration screen. requestPage turns ApartmentHas.actions into check cells, filtered by the
 * search query.
 */
package com.fenritro.screens.apartmenthas

import com.core.models.mnemonics.estate.ApartmentHas
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.upFirstLetter
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration

import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle

class ApartmentHasConfiguration(override val params: ApartmentHasParams,
                                private val resourceManager: ResourceManager) : Configuration<ApartmentHasParams>() {

    override val withHeaders = false

    override val mode = ChoiceMode.MULTI

    override val hintRes = R.string.shared_apartment_has

    /**
     * The title reuses the hint string.
     */
    override val titleRes = hintRes

    override val withLoader = true

    override val isSinglePage = true

    /**
     * page is unused because the list is single-page. Each id is the item's index in
     * ApartmentHas.actions, so ids stay valid only while that order holds. The filter ignores
     * case, and an empty query keeps every item.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        return ApartmentHas.actions.toSingle()
                .map { hasList ->
                    hasList.map { resourceManager.getString(it.resId) to ApartmentHas.actions.indexOf(it).toLong() }
                }
                .map { it.filter { (name, _) -> name.contains(query, true) } }
                .map { pairList -> pairList.map { (name, id) -> CheckCellElement(id = id, firstText = name.upFirstLetter()) } }
    }

}
