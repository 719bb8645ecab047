/*
 * Contract for the list delegates: turn a page number, where 1 is the first page, into a Single of
 * that page's estate objects.
 */
package com.mirarel.network.estatelist

import com.core.models.space.data.objects.`object`.EstateObject
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.space.business.SearchSortingOptions
import io.reactivex.Single

abstract class EstateListPresenterDelegate(
    val schedulers: SchedulersProvider,
    private val resourceManager: ResourceManager,
    var sortOption: SearchSortingOptions
) {

    abstract fun requestPage(page: Int): Single<List<EstateObject>>
}
