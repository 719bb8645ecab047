/*
 * Loads pages of new complexes, 15 per page, with the request on the io scheduler and results
 * delivered on main. Requesting page 1 also starts a count query whose result, converted with the
 * filter's class, goes to onGetCount. That query is separate from the page Single, so the count
 * may come before or after the page.
 */
package com.mirarel.network.estatelist

import com.core.models.data.filter.SearchFilterCount
import com.core.models.space.data.objects.`object`.EstateObject
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.business.SearchSortingOptions
import io.reactivex.Single

class NewComplexesDelegate(
    schedulers: SchedulersProvider,
    resourceManager: ResourceManager,
    sortOption: SearchSortingOptions,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val onGetCount: ((count: SearchFilterCount, isCottageVillage: Boolean) -> Unit)
) : EstateListPresenterDelegate(schedulers, resourceManager, sortOption) {

    override fun requestPage(page: Int): Single<List<EstateObject>> {
        // Only the first page triggers the count refresh.
        if (page == 1) refreshCount()
        return searchFilterInteractor
            .getNewComplexes(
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
                // The village flag is fixed at false here rather than read from the filter.
                onGetCount.invoke(it, false)
            }
            .subscribe({ }, { })
    }
}
