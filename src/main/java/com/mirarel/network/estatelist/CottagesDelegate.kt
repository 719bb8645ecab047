/*
 * Loads pages of estates for the cottages list, 15 per page, and asks the interactor to save the
 * search to history; work runs on the io scheduler and results arrive on main. Asking for page 1
 * also starts a separate count request that reports to onGetCount with the filter's
 * isCottageVillage flag. That request runs apart from the page Single, so either result may arrive
 * first.
 */
package com.mirarel.network.estatelist

import com.core.models.data.filter.SearchFilterCount
import com.core.models.space.data.objects.`object`.EstateObject
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.business.SearchSortingOptions
import io.reactivex.Single

class CottagesDelegate(
    schedulers: SchedulersProvider,
    resourceManager: ResourceManager,
    sortOption: SearchSortingOptions,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val onGetCount: ((count: SearchFilterCount, isCottageVillage: Boolean) -> Unit)
) : EstateListPresenterDelegate(schedulers, resourceManager, sortOption) {

    override fun requestPage(page: Int): Single<List<EstateObject>> {
        // Only page 1 refreshes the count; later pages keep the total already reported.
        if (page == 1) refreshCount()
        return searchFilterInteractor
            .getEstates(
                page = page,
                pageSize = 15,
                sortOption = sortOption,
                needSaveToHistory = true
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
                // get() is read again at this step, so the flag comes from the filter as it stands
                // now, which may differ from the one sent to getCount.
                onGetCount.invoke(it, searchFilterInteractor.get().isCottageVillage)
            }
            .subscribe({ }, { })
    }
}
