/*
 * Loads pages of cottage villages, 15 per page, with work on the io scheduler and results on main;
 * unlike the cottages list, no history flag is passed. Requesting page 1 also fires a separate
 * count request whose result, mapped with the filter's class, reaches onGetCount with the filter's
 * isCottageVillage flag. The page and the count arrive independently.
 */
package com.mirarel.network.estatelist

import com.core.models.data.filter.SearchFilterCount
import com.core.models.space.data.objects.`object`.EstateObject
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.business.SearchSortingOptions
import io.reactivex.Single

class CottagesVillageDelegate(
    schedulers: SchedulersProvider,
    resourceManager: ResourceManager,
    sortOption: SearchSortingOptions,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val onGetCount: ((count: SearchFilterCount, isCottageVillage: Boolean) -> Unit)
) : EstateListPresenterDelegate(schedulers, resourceManager, sortOption) {

    override fun requestPage(page: Int): Single<List<EstateObject>> {
        // The count is refreshed once per new list, when page 1 is requested.
        if (page == 1) refreshCount()
        return searchFilterInteractor
            .getCottageVillages(
                page = page,
                pageSize = 15,
                sortOption = sortOption
            )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .map { it }
    }

    private fun refreshCount() {
        searchFilterInteractor
            .getCount(searchFilterInteractor.get())
            .map { it.toFilterCount(searchFilterInteractor.get().`class`) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSuccess {
                // The filter is re-read at each step, so the class and the flag reflect it as it
                // stands when that step runs.
                onGetCount.invoke(it, searchFilterInteractor.get().isCottageVillage)
            }
            .subscribe({ }, { })
    }
}
