/*
 * Loads the main estate list, 15 items per page, subscribing on the io scheduler and observing on
 * main, without the history flag that the cottages list sets. A request for page 1 also launches a
 * count query, which is mapped with the filter's class and handed to onGetCount. The page and the
 * count results arrive independently of each other.
 */
package com.mirarel.network.estatelist

import com.core.models.data.filter.SearchFilterCount
import com.core.models.space.data.objects.`object`.EstateObject
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.business.SearchSortingOptions
import io.reactivex.Single

class MainDelegate(
    schedulers: SchedulersProvider,
    resourceManager: ResourceManager,
    sortOption: SearchSortingOptions,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val onGetCount: ((count: SearchFilterCount, isCottageVillage: Boolean) -> Unit)
) : EstateListPresenterDelegate(schedulers, resourceManager, sortOption) {

    override fun requestPage(page: Int): Single<List<EstateObject>> {
        // The count is fetched only alongside the first page.
        if (page == 1) refreshCount()
        return searchFilterInteractor
            .getEstates(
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
                // Always reports false for isCottageVillage, whatever the current filter holds.
                onGetCount.invoke(it, false)
            }
            .subscribe({ }, { })
    }
}
