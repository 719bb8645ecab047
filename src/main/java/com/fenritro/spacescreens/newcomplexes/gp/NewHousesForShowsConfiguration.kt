/*
 * Single-choice picker of general plans for one new complex, which exits on selection. requestPage
 * fetches plans page by page, caches each loaded plan in generalPlans and shows them as radio
 * cells. mapResult turns the chosen ids back into ids or into those cached plans, so VALUE only
 * covers plans that were already loaded.
 */
package com.fenritro.spacescreens.newcomplexes.gp

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlan
import com.quararo.objects.space.newcomplex.NewComplexInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import com.fenritro.configuration.ConfigurationParams.ReturnType
import io.reactivex.Single

class NewHousesForShowsConfiguration(
    override val params: NewHousesForShowsParams,
    private val newComplexInteractor: NewComplexInteractor
) : Configuration<NewHousesForShowsParams>() {

    override val mode
        get() = ChoiceMode.SINGLE_WITH_EXIT

    override val titleRes
        get() = R.string.shared_gp

    override val hintRes
        get() = titleRes

    /**
     * This list only grows, with one addAll per loaded page, so loading a page again adds
     * duplicates; mapResult removes them by id.
     */
    private val generalPlans = ArrayList<GeneralPlan>()

    /**
     * A null newComplexId yields an empty id list. Each page asks for 15 items that match query.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> = newComplexInteractor
        .getGeneralPlansById(
            listOfNotNull(params.newComplexId),
            PaginationParams.create(page, 15, query)
        )
        .doOnSuccess { generalPlans.addAll(it) }
        .map { gp -> gp.map { RadioCellElement(it.id, it.name) } }

    // ID returns the selected ids as they are, VALUE returns the loaded general plans with those ids
    override fun mapResult(result: List<Long>): Single<Any> = Single.fromCallable {
        when (params.returnType) {
            ReturnType.ID -> result
            ReturnType.VALUE -> generalPlans.filter { result.contains(it.id) }.distinctBy { it.id }
        }
    }
}
