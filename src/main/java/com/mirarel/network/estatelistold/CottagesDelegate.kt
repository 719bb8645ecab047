/*
 * Loads pages of estate objects from the search filter interactor, 15 per page, sorted by the
 * inherited sortOption, with needSaveToHistory set to true. A request for page 1 also starts a
 * separate count request, whose result goes to onGetCount. Both chains run their upstream work on
 * the io scheduler and deliver on main. The page Single is returned for the caller to subscribe,
 * while the count chain subscribes itself.
 */
package com.mirarel.network.estatelistold

import com.core.models.data.filter.SearchFilterCount
import com.core.models.data.objects.`object`.veltario.EstateObject
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.business.SearchSortingOptions
import io.reactivex.Single

class CottagesDelegate(
        schedulers: SchedulersProvider,
        resourceManager: ResourceManager,
        sortOption: SearchSortingOptions,
        private val searchFilterInteractor: SearchFilterInteractor,
        private val onGetCount: (SearchFilterCount, Boolean) -> Unit
) : EstateListPresenterDelegate(schedulers, resourceManager, sortOption) {

    override fun requestPage(page: Int): Single<List<EstateObject>> {
        // Only page 1 refreshes the count, so loading pages 2, 3 and on for the same search sends
        // no count request.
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
        searchFilterInteractor.getCount(searchFilterInteractor.get())
                .map { it.toFilterCount(searchFilterInteractor.get().`class`) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .doOnSuccess {
                    onGetCount(it, searchFilterInteractor.get().isCottageVillage)
                }
                .subscribe({}, {})
    }
}
