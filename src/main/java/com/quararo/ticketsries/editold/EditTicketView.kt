/*
 * Declares the commands that a ticket edit or create screen accepts from its presenter: list data,
 * loader, tabs, alert, focus and scrolling, plus pickers for single choice, multiple choice and
 * dates. Each method carries a Moxy state strategy, and a view state replays the kept commands to
 * a view that attaches later.
 */
package com.quararo.ticketsries.editold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.mnemonics.Mnemonic
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.alert.AlertUi
import java.util.Date

interface EditTicketView : MvpView {

    /**
     * Only the latest call of each method with this strategy stays in the replay queue, so a view
     * that reattaches gets the last list rather than every list sent before it.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDataWithBind(list: List<ScreenElement>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDataWithoutBind(list: List<ScreenElement>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun configureMainComponents(isCreatedTicket: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeButtonVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun scrollToPosition(position: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTabs(secondTabTextRes: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun makeTabSelected(isTotalInfoTab: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearFocus()

    /**
     * The pickers and the error scroll run once and then leave the queue, so a dialog does not
     * open again when the view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSingleCheck(
        title: Int,
        items: List<Mnemonic>,
        selectedItem: Mnemonic?,
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMultiCheck(
        title: Int,
        items: List<Mnemonic>,
        selectedItems: List<Mnemonic>,
        key: ScreenElementKey,
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDatePicker(
        selectedDate: Date?,
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToError(key: ScreenElementKey)
}
