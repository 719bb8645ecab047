/*
 * Supplies pages of selected new complexes. requestPage reads the new complex selection for
 * isSingleEstate and fetches that page of complexes by those ids, sorted by update date. It then
 * drops any complex whose id is no longer in the selection. Work runs on the io scheduler, and
 * results arrive on main.
 */
package com.mirarel.network.selectobjects

import com.core.models.data.estate.ObjectType
import com.core.models.space.data.objects.`object`.EstateObject
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.business.SearchSortingOptions
import com.mirarel.business.selectobjects.SelectObjectsInteractor

import io.reactivex.Single

class NewComplexesDelegate(
    schedulers: SchedulersProvider,
    resourceManager: ResourceManager,
    ids: List<Long>,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val isSingleEstate: Boolean = false
) : SelectObjectsListPresenterDelegate(
    schedulers,
    resourceManager,
    ids
) {
    override fun requestPage(page: Int, pageSize: Int): Single<List<EstateObject>> {
        // The selection is re-read on each call and is used twice: as the search ids and as the
        // filter below.
        val list = selectObjectsInteractor.get(ObjectType.NewComplexes(isSingleEstate))
        return if (list.isNotEmpty()){
            // Paging happens in the search, before the filter. A page can therefore hold fewer
            // than pageSize complexes; for example, 15 fetched with 3 no longer selected yields
            // 12.
            searchFilterInteractor.getNewComplexesByIds(
                list,
                SearchSortingOptions.NEW_HOUSE_DATE_UPDATE,
                PaginationParams.create(page, pageSize)
            ).map{
                // keep only the complexes that are still selected
                it.filter { list.contains( it.id ) }
            }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .map { it }
        } else {
            // An empty selection skips the search entirely and emits an empty list.
            return Single.just(listOf())
        }
    }
}
