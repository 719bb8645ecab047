/*
 * Fetches one page of cottage villages for the given ids from the search filter interactor and
 * drops any whose id is no longer in the stored CottageVillage selection. The selection is read at
 * call time, while loading and filtering run on the io scheduler and the list is observed on main.
 */
package com.mirarel.network.selectobjectsold

import com.core.models.data.cottagevillage.CottageVillage
import com.core.models.data.estate.ObjectType
import com.core.models.data.objects.`object`.veltario.EstateObject
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.SearchFilterInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import io.reactivex.Single

class CottagesVillageDelegate(
        schedulers: SchedulersProvider,
        resourceManager: ResourceManager,
        ids: List<Long>,
        private val searchFilterInteractor: SearchFilterInteractor,
        private val selectObjectsInteractor: SelectObjectsInteractor,
        private val isSingleEstate: Boolean = false
) : SelectObjectsListPresenterDelegate(schedulers, resourceManager, ids) {

    override fun requestPage(page: Int, pageSize: Int): Single<List<EstateObject>> {
        // isSingleEstate goes into the ObjectType key, so it decides which stored selection this
        // page is checked against.
        val storedObjects = selectObjectsInteractor.get(ObjectType.CottageVillage(isSingleEstate))
        return searchFilterInteractor.getCottageVillages(page, pageSize, ids)
                .map { list ->
                    // keep only objects that are still stored in the selection
                    list
                            .filter { storedObjects.contains((it as CottageVillage).id) }
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .map { it }
    }
}
