/*
 * Loads one page of estates for the given ids with empty sorting and keeps only those whose id is
 * still in the stored Estate selection, so a page can hold fewer than pageSize items. Fetching and
 * filtering run on the io scheduler, and the result is delivered on main.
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

class CottagesDelegate(
        schedulers: SchedulersProvider,
        resourceManager: ResourceManager,
        ids: List<Long>,
        private val selectObjectsInteractor: SelectObjectsInteractor,
        private val isSingleEstate: Boolean = false
) : SelectObjectsListPresenterDelegate(schedulers, resourceManager, ids) {

    override fun requestPage(page: Int, pageSize: Int): Single<List<EstateObject>> {
        // This is read when requestPage is called, not when the Single is subscribed, so selection
        // changes made in between are not seen by this page.
        val storedObjects = selectObjectsInteractor.get(ObjectType.Estate(isSingleEstate))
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
