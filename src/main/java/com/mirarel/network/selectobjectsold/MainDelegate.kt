/*
 * Pages through estates for the given ids with empty sorting and removes any estate whose id is
 * absent from the stored Estate selection. The selection is read once per call, before
 * subscription, and the result arrives on main.
 */
package com.mirarel.network.selectobjectsold

import com.core.models.data.estate.Estate
import com.core.models.data.estate.ObjectType
import com.core.models.data.objects.`object`.veltario.EstateObject
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.business.SearchSortingOptions
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import io.reactivex.Single

class MainDelegate(
        schedulers: SchedulersProvider,
        resourceManager: ResourceManager,
        ids: List<Long>,
        private val selectObjectsInteractor: SelectObjectsInteractor,
        private val isSingleEstate: Boolean = false
) : SelectObjectsListPresenterDelegate(schedulers, resourceManager, ids) {

    override fun requestPage(page: Int, pageSize: Int): Single<List<EstateObject>> {
        val storedObjects = selectObjectsInteractor.get(ObjectType.Estate(isSingleEstate))
        // Example: if this page returns estates 3, 4 and 8 and only 4 is stored, the emitted list
        // is [4].
        return selectObjectsInteractor.getAllSelectObjects(page, pageSize, ids, SearchSortingOptions.EMPTY)
                .map { list ->
                    // keep only objects that are still stored in the selection
                    list
                            .filter { storedObjects.contains((it as Estate).id) }
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .map { it }
    }
}
