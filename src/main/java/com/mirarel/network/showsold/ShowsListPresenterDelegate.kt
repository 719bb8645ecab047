/*
 * Defines the contract for paged show-summary lists that are filtered by a type code, a status and
 * an optional query.
 */
package com.mirarel.network.showsold

import com.core.models.mnemonics.ticket.ShowsQualifier
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.shows.list.uimodels.ShowMainInfoPreviewUi

import io.reactivex.Single

/**
 * showsStatus and query are mutable, and subclasses read their current values at each page
 * request.
 */
abstract class ShowsListPresenterDelegate(
    val scheduler: SchedulersProvider,
    val resourceManager: ResourceManager,
    val showsType: Int,
    var showsStatus: ShowsQualifier,
    var query: String?,
) {
    /**
     * Select mode is passed per call here rather than being stored as in the by-id variant.
     */
    abstract fun requestPage(page: Int, isSelectMode: Boolean): Single<List<ShowMainInfoPreviewUi>>
}
