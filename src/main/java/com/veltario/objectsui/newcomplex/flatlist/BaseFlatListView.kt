/*
 * Declares the calls a presenter can make on the flat-list screen. Each method's annotation
 * chooses the queueing strategy that BaseFlatListView$$State copies into the matching command.
 */
package com.veltario.objectsui.newcomplex.flatlist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.filter.RoomsCount
import com.core.models.data.flat.list.FlatsPreviewUi
import com.core.models.data.objectssearch.SearchSubtitle
import com.veltario.models.data.newcomplex.flat.NewHouseSortingOptions
import com.veltario.objectsui.selectedobjects.SelectPopupItem

/**
 * Every method returns nothing, which lets the view state record calls as commands and replay them
 * later. A new method here needs a matching command and forwarding method in the view state class.
 */
interface BaseFlatListView : MvpView {

    /**
     * AddToEndSingleStrategy keeps only the latest call of this method for replay.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showFlats(flats: List<FlatsPreviewUi>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showProgress()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showNotification(isFilledFields: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showErrorEmpty()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showPageProgress()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun hidePageProgress()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showPageLoadingError(error: Throwable)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun hidePageLoadingError()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateSubtitle(searchSubtitle: SearchSubtitle)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun changeSelectorColor(roomsCount: RoomsCount, isStudio: Boolean)

    /**
     * OneExecutionStateStrategy delivers the dialog once and then drops it, so it is not shown
     * again after the view is recreated.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSortOptionsDialog(
        selected: NewHouseSortingOptions,
        options: List<NewHouseSortingOptions>
    )

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun scrollToTop()

    /**
     * Replayed like the list state, unlike the one-shot bottom sheet below.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setSelectedFlats(isVisible: Boolean, title: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSelectedFlatsBottomSheet(items: List<SelectPopupItem>)
}
