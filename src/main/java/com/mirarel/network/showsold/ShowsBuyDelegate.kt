/*
 * Loads one page of show summaries, with either the buy or the sell option picked from showsType.
 * There is one preview item per show, not per event. The query is taken from the base class's
 * mutable field at request time.
 */
package com.mirarel.network.showsold

import com.core.models.mnemonics.ticket.ShowsQualifier
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.shows.list.uimodels.ShowMainInfoPreviewUi
import com.mirarel.business.shows.ShowsInteractor
import com.mirarel.data.shows.domain.toPreviewUi

import io.reactivex.Single

/**
 * The query defaults to null and is handed to the base class, where it can be changed later.
 */
class ShowsBuyDelegate(
    scheduler: SchedulersProvider,
    resourceManager: ResourceManager,
    showsType: Int,
    showsStatus: ShowsQualifier,
    private val showsInteractor: ShowsInteractor,
    private val userId: Long,
    query: String? = null
) : ShowsListPresenterDelegate(scheduler, resourceManager, showsType, showsStatus, query) {
    /**
     * The preview mapping is placed after observeOn, so it runs on the main scheduler.
     */
    override fun requestPage(page: Int, isSelectMode: Boolean): Single<List<ShowMainInfoPreviewUi>> {
        // Only showsType 1 selects "buy" and sets the preview flag to true. Any other value, such
        // as 0 or 2, selects "sell" with the flag set to false.
        return showsInteractor.getShows(
            typeShows = showsStatus,
            page = page,
            pageSize = 20,
            option = if (showsType == 1) OptionsType.BUY.key else OptionsType.SELL.key,
            query = query
        )
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .map { list ->
                list.map { shows ->
                    shows.toPreviewUi(showsType == 1, userId, resourceManager, isSelectMode)
                }
            }
    }
}
