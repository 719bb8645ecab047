/*
 * Loads pages of estate objects through getCottageVillages, 15 per page with the inherited
 * sortOption, passing no history flag. On page 1 it also starts a count request for the current
 * filter and passes the result to onGetCount. Both chains subscribe upstream on io and emit on
 * main, and the page Single is left for the caller to subscribe.
 */
package com.mirarel.network.estatelistold

import com.core.models.data.filter.SearchFilterCount
import com.core.models.data.objects.`object`.veltario.EstateObject
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.business.SearchSortingOptions
import io.reactivex.Single

class CottagesVillageDelegate(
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

        return searchFilterInteractor.getCottageVillages(page, pageSize = 15, sortOption = sortOption)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .map { it }
    }

    /**
     * The filter is read again inside map and doOnSuccess, so class and isCottageVillage come from
     * the filter as it stands when the count arrives; the empty error handler drops count
     * failures.
     */
    private fun refreshCount() {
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
