/*
 * Fetches estate pages from the interactor's getEstates, 15 items per page, ordered by the current
 * sortOption, and asks for the search to be saved to history. Starting from page 1 also kicks off
 * a fire-and-forget count query, whose SearchFilterCount and the filter's isCottageVillage flag go
 * to onGetCount. Both Rx chains subscribe on io and observe on main.
 */
package com.mirarel.network.estatelistold

import com.core.models.data.filter.SearchFilterCount
import com.core.models.data.objects.`object`.veltario.EstateObject
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.business.SearchSortingOptions
import io.reactivex.Single

class MainDelegate(
        schedulers: SchedulersProvider,
        resourceManager: ResourceManager,
        sortOption: SearchSortingOptions,
        private val searchFilterInteractor: SearchFilterInteractor,
        private val onGetCount: (SearchFilterCount, Boolean) -> Unit
) : EstateListPresenterDelegate(schedulers, resourceManager, sortOption) {

    override fun requestPage(page: Int): Single<List<EstateObject>> {
        if (page == 1) {
            refreshCount()
        }

        return searchFilterInteractor
                .getEstates(page, pageSize = 15, sortOption = sortOption, needSaveToHistory = true)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .map { it }
    }

    private fun refreshCount() {
        // The count is taken for the filter as returned by get() now, while class and
        // isCottageVillage are read again later on the io and main threads. Errors reach the empty
        // handler and are ignored, so onGetCount runs only on success.
        searchFilterInteractor.getCount(searchFilterInteractor.get())
                .map { it.toFilterCount(searchFilterInteractor.get().`class`) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .doOnSuccess {
                    onGetCount(it, searchFilterInteractor.get().isCottageVillage)
                }
                .subscribe({ }, { })
    }
}
