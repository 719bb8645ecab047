/*
 * Declares the calls a detailed shows screen accepts, each tagged with the Moxy strategy that
 * decides how its view-state queue keeps the call for views that attach later. Persistent display
 * settings use AddToEndSingleStrategy and are replayed; dialogs, sheets and pickers use
 * OneExecutionStateStrategy and are delivered once.
 */
package com.mirarel.featuresold.shows.detailedshows

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.mnemonics.ticket.ShowsQualifier
import com.core.stuffs.time.Time
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.uikit.alert.AlertUi
import com.mirarel.featuresold.shows.showsbyid.ButtonMode
import java.util.Date

interface DetailedShowsView : MvpView {

    /**
     * Callers may leave out qualifier; it then reaches views and the queued command as null.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun render(state: DetailedShowsState, qualifier: ShowsQualifier? = null)

    /**
     * Marked one-shot, so a dialog is not reopened when the view is recreated.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSelectDialog()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showStatusSelectSheet(selected: ShowsQualifier?)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showPageLoadingProgress()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun hidePageLoadingProgress()

    /**
     * Kept for replay, so an error shown before a view was recreated appears again.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showPageLoadingError()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun changeButtonMode(mode: ButtonMode?)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setSelectMode(isSelectMode: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun changeVisibilitySelectShows(isVisible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setSelectedShowsText(text: String?)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun changeContainerButtonsVisibility()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi?)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showDatePicker(selectedDate: Date?, minDate: Date?)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showTimePicker(time: Time?)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSelectedShowsBottomSheet(items: List<SheetSelectorParamsItem>?)

}
