/*
 * Declares the operations for this screen and assigns a Moxy replay strategy to each. Calls that
 * set lasting screen state use AddToEndSingleStrategy, so the latest of each is replayed to a
 * reattached view. These include render, the loaders, the error, the alert, the modes, the texts
 * and the visibility flags. Calls that open a dialog, selector, picker or bottom sheet use
 * OneExecutionStateStrategy. Those are delivered to a view once and then dropped from the queue.
 */
package com.mirarel.featureshalfold.shows.showsbyid

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.stuffs.time.Time
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.uikit.alert.AlertUi
import com.mirarel.featuresold.shows.showsbyid.ButtonMode
import com.mirarel.featuresold.shows.showsbyid.ShowsByIdState
import java.util.Date

/**
 * This is the interface-wide default. Every method below names its own strategy, so the default
 * applies only to methods added without one.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface ShowsByIdView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun render(state: ShowsByIdState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPageLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hidePageLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPageLoadingError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hidePageLoadingError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSelectDialog()

    /**
     * selected is a single Int and disabled is a list of Ints. Both are passed through to the view
     * unchanged together with options.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSelector(
        options: List<SheetSelectorParamsItem>,
        selected: Int,
        disabled: List<Int>
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDatePicker(selectedDate: Date, minDate: Date)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTimePicker(time: Time)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectMode(isSelectMode: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectedShowsText(text: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisibilitySelectShows(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeButtonMode(mode: ButtonMode)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSelectedShowsBottomSheet(items: List<SheetSelectorParamsItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeContainerButtonsVisibility(isVisible: Boolean)

}
