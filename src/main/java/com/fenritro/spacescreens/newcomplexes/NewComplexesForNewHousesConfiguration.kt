/*
 * Sets up a paged picker of new complexes filtered by office ids and the forNewComplex flag.
 * requestPage loads 50 complexes per page, keeps every loaded complex, and turns each one into a
 * radio or checkbox cell depending on the choice mode. mapResult then turns the selected ids into
 * either the ids themselves or the kept complex objects, so it depends on the pages loaded before
 * it.
 */
package com.fenritro.spacescreens.newcomplexes

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.models.data.newcomplex.catalog.NewComplexCatalog
import com.quararo.objects.space.newcomplex.NewComplexCatalogInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import com.fenritro.configuration.ConfigurationParams
import io.reactivex.Single

class NewComplexesForNewHousesConfiguration(
    private val newComplexCatalogInteractor: NewComplexCatalogInteractor,
    override val params: NewComplexesForNewHousesParams
) : Configuration<NewComplexesForNewHousesParams>() {


    override val mode = params.choiceMode
    override val titleRes = R.string.shared_new_complex_name
    override val hintRes = titleRes

    /**
     * Grows with every successful page, and gets repeats when a page or query is loaded again.
     * mapResult removes duplicates by id when it reads this list.
     */
    private val newComplexes = ArrayList<NewComplexCatalog>()

    override fun requestPage(page: Int, query: String): Single<List<Any>> = newComplexCatalogInteractor.getNewComplexes(
        officeIds = params.officeIds,
        forNewComplex = params.forNewComplex,
        params = PaginationParams.create(
            page = page,
            pageSize = 50,
            query = query
        )
    ).doOnSuccess {
        // doOnSuccess runs before map, so the raw complexes are kept even though only the cells go
        // downstream.
        newComplexes.addAll(it)
    }.map {
        it.map { comlex ->
            when (mode) {
                in listOf(ChoiceMode.SINGLE_WITH_EXIT, ChoiceMode.SINGLE_WITH_CONTINUATION) -> RadioCellElement(
                    id = comlex.id,
                    firstText = comlex.name
                )
                else -> CheckCellElement(
                    id = comlex.id,
                    firstText = comlex.name
                )
            }
        }
    }

    override fun mapResult(result: List<Long>): Single<Any> {
        // fromCallable delays the work until subscription, so it sees the cache as it is at that
        // moment.
        return Single.fromCallable{
            when(params.returnType) {
                ConfigurationParams.ReturnType.ID -> result
                // Keeps the cached complexes whose id was selected, one per id, in cache order. A
                // selected id that was never loaded gives no entry: with result [3, 9] and only 3
                // cached, one complex comes back.
                ConfigurationParams.ReturnType.VALUE -> newComplexes.filter { result.contains(it.id) }.distinctBy { it.id }
            }
        }
    }
}
