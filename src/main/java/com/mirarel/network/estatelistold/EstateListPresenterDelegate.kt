/*
 * Base for the paging delegates, which hold the schedulers, a resource manager and the current
 * sort option.
 */
package com.mirarel.network.estatelistold

import com.core.models.data.objects.`object`.veltario.EstateObject
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.business.SearchSortingOptions
import io.reactivex.Single

abstract class EstateListPresenterDelegate(
        val schedulers: SchedulersProvider,
        private val resourceManager: ResourceManager,
        var sortOption: SearchSortingOptions
) {

    /**
     * Returns one page; sortOption is a var, so a new value applies to the next request.
     */
    abstract fun requestPage(page: Int): Single<List<EstateObject>>
}
