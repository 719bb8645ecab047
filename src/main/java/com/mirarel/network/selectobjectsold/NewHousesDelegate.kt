/*
 * Loads one page of flats in the new complexes listed in ids, using default sorting and a default
 * Currency, then keeps only flats whose id is in the stored NewComplexFlat selection. The
 * selection is read when requestPage is called. Fetching and filtering run on io, and the list is
 * delivered on main.
 */
package com.mirarel.network.selectobjectsold

import com.core.models.data.currency.Currency
import com.core.models.data.estate.ObjectType
import com.core.models.data.flat.NewHouseFlat
import com.core.models.data.objects.`object`.veltario.EstateObject
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.business.NewHouseSortingOptions
import com.veltario.filter.newhouses.NewHousesFilter
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import io.reactivex.Single

class NewHousesDelegate(
        schedulers: SchedulersProvider,
        resourceManager: ResourceManager,
        ids: List<Long>,
        private val searchFilterInteractor: SearchFilterInteractor,
        private val selectObjectsInteractor: SelectObjectsInteractor,
        private val isSingleEstate: Boolean = false
) : SelectObjectsListPresenterDelegate(schedulers, resourceManager, ids) {
    override fun requestPage(page: Int, pageSize: Int): Single<List<EstateObject>> {
        val storedObjects = selectObjectsInteractor.get(ObjectType.NewComplexFlat(isSingleEstate))
        // Offset is (page - 1) * pageSize with a limit of pageSize, so page 1 starts at 0;
        // page must be 1 or more. Non-NewHouseFlat items fail with ClassCastException.
        return searchFilterInteractor.getFlatsNewComplex(NewHousesFilter(newComplexes = ids), NewHouseSortingOptions.DEFAULT, PaginationParams.create(page, pageSize), Currency())
                .map { list ->
                    // keep only objects that are still stored in the selection
                    list
                            .filter { storedObjects.contains((it as NewHouseFlat).id) }
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .map { it }
    }
}
