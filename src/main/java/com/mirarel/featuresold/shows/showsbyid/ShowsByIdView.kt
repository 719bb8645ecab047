/*
 * Declares what a presenter can tell the shows-by-id screen to do: draw a whole state object, or
 * issue separate calls for the page loader, the load error, select mode, the selector, date and
 * time pickers, bottom sheets and the button area. The strategy annotation on each method decides
 * how the matching view state keeps the call. Screen settings use AddToEndSingleStrategy, so the
 * newest call is replayed when a view attaches again. Dialogs, pickers and sheets use
 * OneExecutionStateStrategy, so each is shown once and not shown again after the view is
 * recreated.
 */
package com.mirarel.featuresold.shows.showsbyid

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.stuffs.time.Time
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.uikit.alert.AlertUi
import java.util.Date

/**
 * Type-level default strategy; render has no annotation of its own and takes this one.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ShowsByIdView : MvpView {
    fun render(
        state: ShowsByIdState
    )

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
     * selected and disabled are passed on unchanged; nothing here checks that they are valid
     * positions in options.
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
    fun setSelectMode(
        isSelectMode: Boolean
    )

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
