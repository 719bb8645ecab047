/*
 * Holds the scheduler, resources and mutable filter state (statuses, query, select mode) that
 * subclasses read when requestPage builds each page of list elements.
 */
package com.mirarel.network.shows

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.mnemonic.shows.ShowsTabStatus
import io.reactivex.Single

abstract class ShowsListPresenterDelegate(
    val scheduler: SchedulersProvider,
    val resourceManager: ResourceManager,
    var showsStatuses: List<ShowsTabStatus>,
    var query: String?,
    var isSelectMode: Boolean,
) {
    abstract fun requestPage(page: Int): Single<List<Any>>
}
