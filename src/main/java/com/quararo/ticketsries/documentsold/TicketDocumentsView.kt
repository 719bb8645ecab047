/*
 * Declares the screen commands the presenter can send to the ticket documents view: rendering the
 * documents state, filling an alert, setting the add button's visibility and showing the
 * notify-specialists sheet. The strategy on each method decides whether the command is replayed
 * when a view reattaches.
 */
package com.quararo.ticketsries.documentsold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.documentsold.inform.NotifySpecialists

interface TicketDocumentsView : MvpView {

    /**
     * With AddToEndSingleStrategy, only the latest call of this command is kept in the queue, so a
     * reattached view gets the newest state.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun render(state: TicketDocumentsPresenter.DocumentsState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    /**
     * OneExecutionStateStrategy runs the dialog command once and then drops it, so it does not
     * reopen when the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotifySheetDialog(notifySpecialists: NotifySpecialists)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVisibilityAddButton(isVisible: Boolean)

}
