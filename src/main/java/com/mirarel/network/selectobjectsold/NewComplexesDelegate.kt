/*
 * Loads one page of new complexes using the stored NewComplexes selection itself rather than the
 * constructor ids, then filters the result again against that same selection. The page and size
 * are wrapped in PaginationParams, and the work runs on the io scheduler with results observed on
 * main.
 */
package com.mirarel.network.selectobjectsold

import com.core.models.data.estate.ObjectType
import com.core.models.data.newcomplex.NewComplex
import com.core.models.data.objects.`object`.veltario.EstateObject
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.SearchFilterInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import io.reactivex.Single

class NewComplexesDelegate(
        schedulers: SchedulersProvider,
        resourceManager: ResourceManager,
        ids: List<Long>,
        private val searchFilterInteractor: SearchFilterInteractor,
        private val selectObjectsInteractor: SelectObjectsInteractor,
        private val isSingleEstate: Boolean = false
) : SelectObjectsListPresenterDelegate(schedulers, resourceManager, ids) {

    override fun requestPage(page: Int, pageSize: Int): Single<List<EstateObject>> {
        val storedObjects = selectObjectsInteractor.get(ObjectType.NewComplexes(isSingleEstate))
        // Because the request is built from storedObjects, an empty selection is passed through as
        // an empty collection, and the filter below can then only yield an empty list.
        return selectObjectsInteractor.getNewComplexes(storedObjects, PaginationParams.create(page, pageSize))
                .map { list ->
                    // keep only objects that are still stored in the selection
                    list
                            .filter { storedObjects.contains((it as NewComplex).id) }
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .map { it }
    }
}
