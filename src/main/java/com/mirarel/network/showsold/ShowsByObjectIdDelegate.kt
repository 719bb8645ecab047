/*
 * Loads one page of shows for a single object, using the "sell" option. Each show's events are
 * flattened into preview items carrying the parent show's id and the false flag. The fetch and
 * mapping run on the io scheduler, and delivery happens on the main scheduler. Counts treat an id
 * of -1 as having no shows.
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
 * The object id is stored as the base class's targetId.
 */
class ShowsByObjectIdDelegate(
    scheduler: SchedulersProvider,
    resourceManager: ResourceManager,
    showsStatus: ShowsQualifier,
    objectId: Long,
    isSelectMode: Boolean = false,
    private val userId: Long,
    private val showsInteractor: ShowsInteractor
) : ShowsByIdListPresenterDelegate(scheduler, resourceManager, showsStatus, objectId, isSelectMode) {
    /**
     * This asks for 20 events-bearing shows per page. Two shows with 1 and 4 events produce 5
     * items.
     */
    override fun requestPage(page: Int, query: String): Single<List<ShowItemPreviewUi>> {
        return showsInteractor.getShows(
            typeShows = showsStatus,
            page = page,
            pageSize = 20,
            option = OptionsType.SELL.key,
            targetId = targetId,
            showsBy = ShowsBy.OBJECT,
            query = query
        )
            .subscribeOn(scheduler.io())
            .map { showsList ->
                showsList.flatMap { shows ->
                    shows.events.map { event ->
                        event.toPreviewUi(false, userId, shows.id,  resourceManager,isSelectMode)
                    }
                }
            }
            .observeOn(scheduler.main())
    }

    /**
     * With -1 this returns ShowsCounts(0, 0) without calling the interactor. Any other id, for
     * example 42, is passed to countsById with OBJECT.
     */
    override fun getCount(targetId: Long) = if (targetId != -1L) {
        showsInteractor.countsById(targetId, ShowsBy.OBJECT)
    } else {
        // Single.just wraps the zero counts so the return type matches the interactor branch.
        Single.just(
            ShowsCounts(0, 0)
        )
    }
}
