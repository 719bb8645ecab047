/*
 * Loads one page of shows for a single ticket, using the "buy" option. Each show's events become
 * one flat list of preview items. The fetch runs on the io scheduler, the mapping runs there too,
 * and results arrive on the main scheduler. Counts come from the interactor with no local
 * fallback.
 */
package com.mirarel.network.showsold

import com.core.models.mnemonics.ticket.ShowsQualifier
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.shows.list.uimodels.ShowItemPreviewUi
import com.quararo.ticketsries.navigation.ShowsBy
import com.mirarel.business.shows.ShowsInteractor
import com.mirarel.data.shows.domain.ShowsCounts
import com.mirarel.data.shows.domain.toPreviewUi

import io.reactivex.Single

/**
 * The ticket id is passed to the base class, so it is read back as targetId.
 */
class ShowByTicketDelegate(
    scheduler: SchedulersProvider,
    resourceManager: ResourceManager,
    showsStatus: ShowsQualifier,
    ticketId: Long,
    isSelectMode: Boolean = false,
    private val userId: Long,
    private val showsInteractor: ShowsInteractor
) : ShowsByIdListPresenterDelegate(scheduler, resourceManager, showsStatus, ticketId, isSelectMode) {

    /**
     * The page size is fixed at 20 and the status is read from the mutable base field on every
     * call. Each show is flattened into its events, so two shows with 3 and 2 events give 5 items.
     * Each item gets the true flag and its parent show's id.
     */
    override fun requestPage(page: Int, query: String): Single<List<ShowItemPreviewUi>> {
        return showsInteractor.getShows(
            typeShows = showsStatus,
            page = page,
            pageSize = 20,
            option = OptionsType.BUY.key,
            targetId = targetId,
            showsBy = ShowsBy.TICKET,
            query = query
        )
            .subscribeOn(scheduler.io())
            .map { showsList ->
                showsList.flatMap { shows ->
                    shows.events.map { event ->
                        event.toPreviewUi(true, userId, shows.id, resourceManager, isSelectMode)
                    }
                }
            }
            .observeOn(scheduler.main())
    }

    /**
     * This is always forwarded to the interactor, including for an id of -1.
     */
    override fun getCount(targetId: Long): Single<ShowsCounts> {
        return showsInteractor.countsById(targetId, ShowsBy.TICKET)
    }
}
