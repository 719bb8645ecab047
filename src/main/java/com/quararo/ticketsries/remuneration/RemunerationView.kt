/*
 * Declares the commands a Moxy presenter sends to the remuneration screen: list content, alerts,
 * loader, button states, focus, scrolling and pickers. Commands with AddToEndSingleStrategy keep
 * only their latest call in the view state and replay it when a view reattaches.
 * OneExecutionStateStrategy commands run once and are not replayed, so a recreated view does not
 * scroll or reopen a picker again.
 */
package com.quararo.ticketsries.remuneration

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.alert.AlertUi
import java.util.Date

interface RemunerationView : MvpView {

    /**
     * setData and setDataWithBind are separate commands, so the view state keeps and replays the
     * last call of each, not only the newer of the two.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setData(list: List<ScreenElement>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDataWithBind(list: List<ScreenElement>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeButtonVisibility(visible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun changeButtonEnabled(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeClearButtonVisibility(visible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun clearFocus()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToPosition(keyForScroll: ScreenElementKey)

    /**
     * type names the sheet to open, options are its choices and selectedItem is the one currently
     * chosen.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSingleSelectorByType(
        type: RemunerationSheetTypes,
        key: ScreenElementKey,
        options: List<SpaceMnemonic>,
        selectedItem: SpaceMnemonic
    )

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showDatePicker(
        selectedDate: Date,
    )
}
