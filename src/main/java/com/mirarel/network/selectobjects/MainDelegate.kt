/*
 * Supplies pages of selected estate objects. requestPage reads the current estate selection for
 * isSingleEstate and passes it to the search filter with date sorting. Results are fetched on the
 * io scheduler and delivered on main.
 */
package com.mirarel.network.selectobjects

import com.core.models.data.estate.ObjectType
import com.core.models.space.data.objects.`object`.EstateObject
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.business.SearchSortingOptions
import com.mirarel.business.selectobjects.SelectObjectsInteractor

import io.reactivex.Single

class MainDelegate(
    schedulers: SchedulersProvider,
    resourceManager: ResourceManager,
    ids: List<Long>,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val isSingleEstate : Boolean = false
) : SelectObjectsListPresenterDelegate(
    schedulers,
    resourceManager,
    ids
){
    override fun requestPage(page: Int, pageSize: Int): Single<List<EstateObject>> {
        // The selection is read again on every page request, so each page reflects the selection
        // as it is at that call.
        val list = selectObjectsInteractor.get(ObjectType.Estate(isSingleEstate))
        return if (list.isNotEmpty()) {
                // History saving is turned off for this lookup.
                searchFilterInteractor.getEstates(page, pageSize, list, sortOption = SearchSortingOptions.DATE_RISING, needSaveToHistory = false)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.main())
                    .map { it }
        } else {
            // With nothing selected, no search runs and the Single emits an empty list straight
            // away, with no scheduler switch.
            Single.just(listOf())
        }

    }
}
