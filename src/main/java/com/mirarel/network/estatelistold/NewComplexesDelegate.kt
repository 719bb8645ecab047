/*
 * Fetches pages of estate objects through getNewComplexes, 15 at a time, ordered by the inherited
 * sortOption. A request for page 1 also triggers a separate count query whose result reaches
 * onGetCount. Both chains subscribe upstream on io and emit on main. The caller subscribes to the
 * page Single, while the count chain subscribes itself.
 */
package com.mirarel.network.estatelistold

import com.core.models.data.filter.SearchFilterCount
import com.core.models.data.objects.`object`.veltario.EstateObject
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.business.SearchSortingOptions
import io.reactivex.Single

class NewComplexesDelegate(
        schedulers: SchedulersProvider,
        resourceManager: ResourceManager,
        sortOption: SearchSortingOptions,
        private val searchFilterInteractor: SearchFilterInteractor,
        private val onGetCount: (SearchFilterCount, Boolean) -> Unit
) : EstateListPresenterDelegate(schedulers, resourceManager, sortOption) {

    override fun requestPage(page: Int): Single<List<EstateObject>> {
        // Later pages skip the count, so it reflects the filter as it was when page 1 was loaded.
        if (page == 1) {
            refreshCount()
        }

        return searchFilterInteractor.getNewComplexes(page, pageSize = 15, sortOption = sortOption)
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
                    // The flag is read from the filter on the main thread when the count arrives,
                    // not when the request was sent.
                    onGetCount(it, searchFilterInteractor.get().isCottageVillage)
                }
                .subscribe({ }, { })
    }
}
