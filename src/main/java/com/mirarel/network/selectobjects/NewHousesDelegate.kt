package com.mirarel.network.selectobjects

import com.core.models.data.estate.ObjectType
import com.core.models.space.data.objects.`object`.EstateObject
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.newhouses.NewHousesFilter
import com.veltario.models.data.newcomplex.flat.NewHouseSortingOptions
import com.mirarel.business.selectobjects.SelectObjectsInteractor

import io.reactivex.Single

class NewHousesDelegate(
    schedulers: SchedulersProvider,
    resourceManager: ResourceManager,
    ids: List<Long>,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val isSingleEstate : Boolean = false
) : SelectObjectsListPresenterDelegate(
    schedulers,
    resourceManager,
    ids
) {
    override fun requestPage(page: Int, pageSize: Int): Single<List<EstateObject>> {
        // There is no empty check here. With no selection the request still runs, and the filter
        // returns an empty list.
        val list = selectObjectsInteractor.get(ObjectType.NewComplexFlat(isSingleEstate))
        // The search is scoped by the new complex ids, not by the selection. Selected flats are
        // picked per page afterwards, so a page may hold fewer than pageSize flats, or none.
        return searchFilterInteractor
            .getFlatsNewComplex(
                NewHousesFilter(
                    newComplexIds = ids
                ),
                NewHouseSortingOptions.PRICE_MIN_NEWHOUSE_DESC,
                PaginationParams.create(
                    page,
                    pageSize
                )
            )
            .map {
                // keep only the flats that are still selected
                it.filter { list.contains(it.id) }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .map { it }
    }
}
