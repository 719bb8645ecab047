/*
 * Backs a multi-choice city search loaded page by page. requestPage asks the interactor for up to
 * 50 cities per page matching the query, caches them and shows each as a check cell. mapResult
 * later turns the chosen ids into address components, taking names from the cache first and from
 * the params otherwise.
 */
package com.fenritro.spacescreens.address.city

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.models.data.address.components.AddressComponent
import com.veltario.models.data.city.SearchCity
import com.quararo.parsecatalogs.city.CitySpaceInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class AddressCityConfiguration(
    private val citySpaceInteractor: CitySpaceInteractor,
    override val params: AddressCityParams
) : Configuration<AddressCityParams>() {

    override val mode = ChoiceMode.MULTI
    override val titleRes = R.string.shared_locality
    override val hintRes = R.string.shared_locality
    private val cities = mutableListOf<SearchCity>()

    override fun requestPage(page: Int, query: String): Single<List<Any>> =
        citySpaceInteractor.searchCities(params.officeId, PaginationParams.create(page, 50, query))
            .doOnSuccess { cities.addAll(it) }
            .map { it.map { city -> CheckCellElement(id = city.id, firstText = city.name) } }

    override fun mapResult(result: List<Long>): Single<Any> = Single.fromCallable {
        // Ids found neither in the cache nor in params are dropped, so the result can be shorter
        // than the selection.
        result
            .mapNotNull { id -> cities.find { it.id == id } ?: getCityById(id) }
            .map { AddressComponent(id = it.id, name = it.name) }
    }

    // Falls back to the names passed in params for cities not loaded yet
    private fun getCityById(id: Long): SearchCity? {
        // selectedNames is read at the same position as selectedIds, e.g. ids [7, 9] with names
        // [A, B] resolve 9 to B. An unknown id gives index -1, and getOrNull then returns null.
        val index = params.selectedIds.indexOf(id)
        val name = params.selectedNames.getOrNull(index)
        if (name != null) {
            return SearchCity(id = id, name = name)
        }
        return null
    }
}
