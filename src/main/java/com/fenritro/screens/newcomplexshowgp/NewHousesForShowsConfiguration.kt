/*
 * Configures a single-choice picker that lists the general plans of one new complex in a single
 * page, with no search. requestPage loads the houses for params.newComplexId, drops those with a
 * null or empty name, keeps them in generalPlans and turns each into a radio cell keyed by its id.
 * mapResult then returns the picked ids either as they are or as GeneralPlan objects built from
 * the kept houses, so it depends on requestPage having run first.
 */
package com.fenritro.screens.newcomplexshowgp

import com.core.models.data.newhouses.NewHouseInNewComplex
import com.core.stuffs.string.empty
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlan
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import com.fenritro.configuration.ConfigurationParams
import io.reactivex.Single

class NewHousesForShowsConfiguration(
    private val newHouseInNewComplexInteractor: NewHouseInNewComplexInteractor,
    override val params: NewHousesForShowsParams
) : Configuration<NewHousesForShowsParams>() {

    override val mode = ChoiceMode.SINGLE_WITH_EXIT

    override val titleRes: Int? = R.string.shared_gp

    override val hintRes: Int? = titleRes

    override val withSearch = false

    override val isSinglePage = true

    /**
     * Filled by requestPage and read by mapResult; while empty, a VALUE result is an empty list.
     */
    private val generalPlans = mutableListOf<NewHouseInNewComplex>()


    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // The page and query arguments are not used; the request depends only on the complex id.
        return newHouseInNewComplexInteractor.getFromNetwork(params.newComplexId, String.empty())
            .map { it.filter { it.name.isNullOrEmpty().not() } }
            .doOnSuccess { generalPlans += it }
            .map {
                it.map { RadioCellElement(it.id, it.name ?: "") }
            }
    }

    override fun mapResult(result: List<Long>): Single<Any> {
        return Single.fromCallable {
            when (params.returnType) {
                ConfigurationParams.ReturnType.ID -> result
                // Keeps the cache order, not the order of result, and skips ids that are not
                // cached, e.g. result [5, 9] with only 9 cached gives one plan.
                ConfigurationParams.ReturnType.VALUE -> generalPlans.filter { result.contains(it.id) }.map { it.toGeneralPlan() }
            }
        }
    }

    private fun NewHouseInNewComplex.toGeneralPlan(): GeneralPlan {
        return GeneralPlan(id, params.newComplexId, name ?: "", null)
    }
}
