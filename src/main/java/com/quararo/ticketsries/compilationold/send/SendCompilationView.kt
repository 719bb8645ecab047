/*
 * Defines the calls a presenter can make on the send-compilation screen. They cover the recipient
 * and the template, the email validation errors, the loader, error and content states, the radio
 * lists of messengers and sending ways, the chats, and the button and focus state. As an MvpView
 * it is driven through SendCompilationView$$State, which records each call and replays it to views
 * that attach later.
 */
package com.quararo.ticketsries.compilationold.send

import com.arellomobile.mvp.MvpView
import com.core.models.mnemonics.ticket.SendCompilation
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.compilation.send.CompilationChat
import com.quararo.ticketsries.compilationold.enums.SendingWay
import com.quararo.ticketsries.data.compilation.template.Template
import com.quararo.ticketsries.data.ticket.TicketPreviewUi

interface SendCompilationView: MvpView {

    fun showRecipient(data: TicketPreviewUi)

    fun showScreen(action: SendCompilation)

    fun showTemplate(sendingWay: SendingWay)

    fun showInvalidEmailError()

    fun showEmptyEmailException()

    fun setTemplate(template: Template)

    fun showLoader()

    fun showError(error: Throwable)

    fun showContent()

    fun showMessengers(items: List<RadioCellElement>)

    fun showSendingWay(items: List<RadioCellElement>)

    fun setChats(chats: List<CompilationChat>)

    fun setEChatToggleVisibility(isVisible: Boolean)

    fun changeButtonEnabled(isEnabled: Boolean)

    /**
     * The link is passed along with both callbacks, so the presenter's reaction to opening the
     * link travels with the call.
     */
    fun tryOpenLink(
        link: String,
        onSuccess: () -> Unit,
        onError: () -> Unit
    )

    fun fillAlert(ui: AlertUi)

    fun changeButtonVisibility(gone: Boolean)

    fun clearFocus()
}
