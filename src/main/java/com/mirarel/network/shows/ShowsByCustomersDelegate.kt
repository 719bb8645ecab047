/*
 * Loads pages of shows grouped by customers through ShowsInteractor and converts each result into
 * preview UI models that also receive the userId. The previews are then flattened by mapItems into
 * spacing, header and show item elements.
 */
package com.mirarel.network.shows

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.models.mnemonic.shows.ShowsTabStatus
import com.mirarel.businessspace.shows.ShowsInteractor
import io.reactivex.Single

internal class ShowsByCustomersDelegate(
    scheduler: SchedulersProvider,
    resourceManager: ResourceManager,
    showsStatuses: List<ShowsTabStatus>,
    private val showsInteractor: ShowsInteractor,
    private val userId: Long,
    isSelectMode: Boolean = false,
    query: String? = null,
) : ShowsListPresenterDelegate(scheduler, resourceManager, showsStatuses, query, isSelectMode) {

    /**
     * The fetch subscribes on the io scheduler and is observed on main, so both map steps run on
     * the main scheduler.
     */
    override fun requestPage(page: Int): Single<List<Any>> {
        // A null query is sent as String.empty(). query and showsStatuses are read from the
        // inherited var fields on each call, so changing them affects the next requested page.
        return showsInteractor.getShowsByCustomers(PaginationParams.create(page, 20, this.query ?: String.empty()), showsStatuses)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .map { items ->
                items.map { it.toPreviewUi(resourceManager, userId, isSelectMode) }
            }
            .map { mapItems(it) }
    }
}
