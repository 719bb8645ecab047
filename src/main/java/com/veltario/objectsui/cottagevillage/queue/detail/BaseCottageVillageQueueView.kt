package com.veltario.objectsui.cottagevillage.queue.detail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.objectssearch.SearchSubtitle
import com.core.models.space.data.cottagevillage.queue.CottageVillageQueueItemPreviewUi
import com.veltario.models.data.cottagevillage.queue.CottageVillageQueueSortingOptions

/**
 * Each method's strategy decides what a view receives after re-attaching. AddToEndSingleStrategy
 * methods keep only their latest call and replay it in call order, so a restored screen may get
 * showLoader, showError and showQueueItems one after another. Later calls must therefore override
 * the visual state set by earlier ones. OneExecutionStateStrategy makes the bottom sheets open
 * once, so they do not reappear after re-attach. The command in BaseCottageVillageQueueView$$State
 * is what actually runs, so change it whenever an annotation here changes.
 */
interface BaseCottageVillageQueueView: MvpView {

    /**
     * Shows the sorting options with the current one selected
     *
     * @param options Sorting values
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSortBottomSheet(selected: CottageVillageQueueSortingOptions?, options: List<CottageVillageQueueSortingOptions>)

    /**
     * Shows the object type filter values which current object search has.
     *
     * @param options Filter values
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFilterBottomSheet(
        selected: CottageVillageQueueFilterOptions?,
        options: List<CottageVillageQueueFilterOptions>
    )

    /**
     * Shows statuses chosen by user at filters
     *
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setStatusSelector(selectedStatuses: String?)

    /**
     * Shows loader at the screen while data is loading
     *
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    /**
     * Shows a list of actual objects after data has been loaded
     *
     * @param listQueue List of actual objects
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showQueueItems(listQueue: List<CottageVillageQueueItemPreviewUi>)

    /**
     * Scrolls object list to top
     *
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun scrollToTop()

    /**
     * Shows error
     *
     * @param error Error object
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    /**
     * Shows a progress bar at the top of list of items
     *
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgress()

    /**
     * Shows the empty error state
     *
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorEmpty()

    /**
     * Shows progress at the bottom of list of items
     *
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPageProgress()

    /**
     * Hides progress at the bottom of list of items
     *
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hidePageProgress()

    /**
     * Shows error at the bottom of list of items
     *
     * @param error Error object
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPageLoadingError(error: Throwable)

    /**
     * Hides page loading error
     *
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hidePageLoadingError()

    /**
     * Subtitle with the total amount of objects
     *
     * @param searchSubtitle Subtitle state
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateSubtitle(searchSubtitle: SearchSubtitle)

}
