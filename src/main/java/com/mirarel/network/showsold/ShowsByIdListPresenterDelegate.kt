/*
 * Defines the shared contract for lists keyed by one target id: a paged request with a search
 * query, and a count lookup.
 */
package com.mirarel.network.showsold

import com.core.models.mnemonics.ticket.ShowsQualifier
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.shows.list.uimodels.ShowItemPreviewUi
import com.mirarel.data.shows.domain.ShowsCounts

import io.reactivex.Single

/**
 * showsStatus and isSelectMode are vars, so subclasses use their current values on each request.
 */
abstract class ShowsByIdListPresenterDelegate(
    val scheduler: SchedulersProvider,
    val resourceManager: ResourceManager,
    var showsStatus: ShowsQualifier,
    val targetId: Long,
    var isSelectMode: Boolean
) {
    abstract fun requestPage(page: Int, query: String):
            Single<List<ShowItemPreviewUi>>

    /**
     * The id is passed in explicitly and may differ from the targetId field.
     */
    abstract fun getCount(targetId: Long): Single<ShowsCounts>

}
