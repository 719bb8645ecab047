/*
 * Declares the commands a presenter sends to the compilation-sending screen: showing the recipient
 * and template, loading, error and content states, banner and button toggles, and radio-cell lists
 * for messengers and sending ways.
 */
package com.quararo.ticketsries.compilation.send

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.models.data.compilation.Template
import com.veltario.models.data.ticket.TicketDetail
import com.veltario.models.mnemonic.ticket.SendCompilation
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.compilation.enums.SendingWay

/**
 * Under Moxy, only the latest call of each command is kept and replayed to a newly attached view,
 * so the screen can rebuild its last state.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SendCompilationView: MvpView {

    fun showRecipient(data: TicketDetail)

    fun showScreen(action: SendCompilation)

    fun showTemplate(sendingWay: SendingWay)

    fun setTemplate(template: Template)

    fun showLoader()

    fun showError(error: Throwable)

    fun showContent()

    fun showBanner()

    fun hideBanner()

    fun showAllObjects()

    fun showMessengers(items: List<RadioCellElement>)

    fun showSendingWay(items: List<RadioCellElement>)

    fun changeButtonAndHeaderEnabled(isEnabled: Boolean)

    fun showTemplateError(action: SendCompilation)

    /**
     * This command runs once and is not replayed when the view is recreated, so the link is not
     * reopened; the two callbacks let the view report the outcome back.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tryOpenLink(link: String, onSuccess: () -> Unit, onError: () -> Unit)

    fun fillAlert(ui: AlertUi)

    fun changeButtonVisibility(gone: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearFocus()
}
