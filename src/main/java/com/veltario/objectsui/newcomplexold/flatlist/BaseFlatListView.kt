/*
 * Declares what a presenter can tell a paged flat-list screen to do, using Moxy view commands.
 * Each method's strategy annotation decides how a call is kept for a view that attaches later.
 * AddToEndSingleStrategy keeps only the latest call of that method and replays it.
 * OneExecutionStateStrategy delivers a call once and then drops it.
 */
package com.veltario.objectsui.newcomplexold.flatlist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.filter.RoomsCount
import com.core.models.data.flat.list.FlatsPreviewUi
import com.core.models.data.objectssearch.SearchSubtitle
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.filter.business.NewHouseSortingOptions

interface BaseFlatListView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFlats(flats: List<FlatsPreviewUi>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgress()

    /**
     * Persisted like the other state calls, so the notification state returns when the screen is
     * rebuilt.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showNotification(isFilledFields: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorEmpty()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPageProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hidePageProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPageLoadingError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hidePageLoadingError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateSubtitle(searchSubtitle: SearchSubtitle)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeSelectorColor(roomsCount: RoomsCount, isStudio: Boolean)

    /**
     * One-shot, so a recreated screen does not reopen a dialog that was already shown.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSortOptionsDialog(selected: NewHouseSortingOptions, options: List<NewHouseSortingOptions>)

    /**
     * One-shot: replaying it after recreation would undo the scroll position that a rebuilt list
     * restores.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToTop()

    /**
     * Persisted, so the visibility and title of the selected flats survive recreation.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectedFlats(isVisible: Boolean, title: String)

    /**
     * One-shot like the sort dialog, so the sheet opens once per call.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSelectedFlatsBottomSheet(items: List<SheetSelectorParamsItem>)
}
