/*
 * Sits between a presenter and any number of attached SendCompilationView instances. Each view
 * method wraps its arguments in a command, runs it through the command queue, forwards the call to
 * each attached view, and then lets the queue finish. Each command's strategy decides whether it
 * stays queued for replay to views that attach later. Most use AddToEndSingleStrategy, so the
 * latest call of each method is kept. tryOpenLink and clearFocus use OneExecutionStateStrategy, so
 * they are delivered once and then dropped.
 */
package com.quararo.ticketsries.compilationold.send

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.mnemonics.ticket.SendCompilation
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.compilation.send.CompilationChat
import com.quararo.ticketsries.compilationold.enums.SendingWay
import com.quararo.ticketsries.data.compilation.template.Template
import com.quararo.ticketsries.data.ticket.TicketPreviewUi

/**
 * mViewCommands and mViews are inherited from MvpViewState; mViews holds the currently attached
 * views and may be null or empty while none are attached.
 */
open class `SendCompilationView$$State` : MvpViewState<SendCompilationView>(), SendCompilationView {

    override fun showRecipient(data: TicketPreviewUi) {
        val command = ShowRecipientCommand(data)
        // beforeApply runs even when no view is attached, so the command is stored before
        // delivery; with AddToEndSingleStrategy any earlier ShowRecipientCommand is removed and
        // this one goes to the end of the queue.
        mViewCommands.beforeApply(command)

        // With no attached view the method returns before afterApply, so the command stays queued
        // and is replayed when a view attaches.
        if ((mViews == null) || (mViews?.isEmpty() == true)) return

        mViews?.forEach {
            it.showRecipient(data)
        }
        // For AddToEndSingleStrategy afterApply keeps the command, so a view that reattaches is
        // shown the same recipient again.
        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest SendCompilation action survives; calling with action A and then B leaves
     * just B to replay.
     */
    override fun showScreen(action: SendCompilation) {
        val command = ShowScreenCommand(action)
        mViewCommands.beforeApply(command)

        if ((mViews == null) || (mViews?.isEmpty() == true)) return

        mViews?.forEach {
            it.showScreen(action)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * showTemplate and setTemplate are separate command classes and keep separate latest entries.
     * The sequence showTemplate(A), setTemplate(T), showTemplate(B) is stored as setTemplate(T),
     * showTemplate(B), and replays in that order.
     */
    override fun showTemplate(sendingWay: SendingWay) {
        val command = ShowTemplateCommand(sendingWay)
        mViewCommands.beforeApply(command)

        if ((mViews == null) || (mViews?.isEmpty() == true)) return

        mViews?.forEach {
            it.showTemplate(sendingWay)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A later call of another method does not remove this command, so a view attaching afterwards
     * still replays the invalid-email error.
     */
    override fun showInvalidEmailError() {
        val command = ShowInvalidEmailErrorCommand()
        mViewCommands.beforeApply(command)

        if ((mViews == null) || (mViews?.isEmpty() == true)) return

        mViews?.forEach {
            it.showInvalidEmailError()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Kept independently of showInvalidEmailError, so both errors can be replayed to a newly
     * attached view if both were issued.
     */
    override fun showEmptyEmailException() {
        val command = ShowEmptyEmailExceptionCommand()
        mViewCommands.beforeApply(command)

        if ((mViews == null) || (mViews?.isEmpty() == true)) return

        mViews?.forEach {
            it.showEmptyEmailException()
        }
        mViewCommands.afterApply(command)
    }

    override fun setTemplate(template: Template) {
        val command = SetTemplateCommand(template)
        mViewCommands.beforeApply(command)

        if ((mViews == null) || (mViews?.isEmpty() == true)) return

        mViews?.forEach {
            it.setTemplate(template)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Loader, content and error are three command classes, so replay keeps their last relative
     * order. For example, showLoader, showContent, showLoader is stored as showContent,
     * showLoader, and a fresh view ends up on the loader.
     */
    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if ((mViews == null) || (mViews?.isEmpty() == true)) return

        mViews?.forEach {
            it.showLoader()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Two calls showError(e1) and showError(e2) leave only e2 queued; the Throwable object itself
     * is held by the command until it is replaced.
     */
    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        if ((mViews == null) || (mViews?.isEmpty() == true)) return

        mViews?.forEach {
            it.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Does not remove a queued ShowLoaderCommand or ShowErrorCommand; what a new view ends on
     * depends on which of them was queued last.
     */
    override fun showContent() {
        val command = ShowContentCommand()
        mViewCommands.beforeApply(command)

        if ((mViews == null) || (mViews?.isEmpty() == true)) return

        mViews?.forEach {
            it.showContent()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps the same list reference it was given, so replay shows whatever that list
     * object holds at replay time.
     */
    override fun showMessengers(items: List<RadioCellElement>) {
        val command = ShowMessengersCommand(items)
        mViewCommands.beforeApply(command)

        if ((mViews == null) || (mViews?.isEmpty() == true)) return

        mViews?.forEach {
            it.showMessengers(items)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Independent of showMessengers, so replay restores both radio lists, each with its latest
     * items.
     */
    override fun showSendingWay(items: List<RadioCellElement>) {
        val command = ShowSendingWayCommand(items)
        mViewCommands.beforeApply(command)

        if ((mViews == null) || (mViews?.isEmpty() == true)) return

        mViews?.forEach {
            it.showSendingWay(items)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest chat list is replayed to a view that attaches later.
     */
    override fun setChats(chats: List<CompilationChat>) {
        val command = SetChatsCommand(chats)
        mViewCommands.beforeApply(command)

        if ((mViews == null) || (mViews?.isEmpty() == true)) return

        mViews?.forEach {
            it.setChats(chats)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Replay restores the last requested visibility; calling false and then true leaves only true
     * queued.
     */
    override fun setEChatToggleVisibility(isVisible: Boolean) {
        val command = SetEChatToggleVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if ((mViews == null) || (mViews?.isEmpty() == true)) return

        mViews?.forEach {
            it.setEChatToggleVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Calling false and then true replays only true, so a reattached view gets an enabled button.
     */
    override fun changeButtonEnabled(isEnabled: Boolean) {
        val command = ChangeButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if ((mViews == null) || (mViews?.isEmpty() == true)) return

        mViews?.forEach {
            it.changeButtonEnabled(isEnabled)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Queued with OneExecutionStateStrategy: once delivered, afterApply removes it. If no view is
     * attached, it waits in the queue and fires on the next attach, invoking the stored onSuccess
     * and onError lambdas at that point.
     */
    override fun tryOpenLink(link: String, onSuccess: () -> Unit, onError: () -> Unit) {
        val command = TryOpenLinkCommand(link, onSuccess, onError)
        mViewCommands.beforeApply(command)

        if ((mViews == null) || (mViews?.isEmpty() == true)) return

        mViews?.forEach {
            it.tryOpenLink(link, onSuccess, onError)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The latest AlertUi is kept and filled in again on every reattach until another fillAlert
     * replaces it.
     */
    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if ((mViews == null) || (mViews?.isEmpty() == true)) return

        mViews?.forEach {
            it.fillAlert(ui)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Replays only the last value of gone.
     */
    override fun changeButtonVisibility(gone: Boolean) {
        val command = ChangeButtonVisibilityCommand(gone)
        mViewCommands.beforeApply(command)

        if ((mViews == null) || (mViews?.isEmpty() == true)) return

        mViews?.forEach {
            it.changeButtonVisibility(gone)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot like tryOpenLink; after delivery it is not replayed, so reattaching views keep
     * their own focus.
     */
    override fun clearFocus() {
        val command = ClearFocusCommand()
        mViewCommands.beforeApply(command)

        if ((mViews == null) || (mViews?.isEmpty() == true)) return

        mViews?.forEach {
            it.clearFocus()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each command stores the arguments of one call. The tag string names the method, while
     * AddToEndSingleStrategy matches earlier entries by command class.
     */
    inner class ShowRecipientCommand(val data: TicketPreviewUi) : ViewCommand<SendCompilationView>(
        "showRecipient",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * apply takes a nullable view and does nothing for null; the queue calls it on replay and
         * forwards the stored data unchanged.
         */
        override fun apply(view: SendCompilationView?) {
            view?.showRecipient(data)
        }
    }

    inner class ShowScreenCommand(val action: SendCompilation) : ViewCommand<SendCompilationView>(
        "showScreen",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SendCompilationView?) {
            view?.showScreen(action)
        }
    }

    inner class ShowTemplateCommand(val sendingWay: SendingWay) : ViewCommand<SendCompilationView>(
        "showTemplate",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SendCompilationView?) {
            view?.showTemplate(sendingWay)
        }
    }

    inner class ShowInvalidEmailErrorCommand : ViewCommand<SendCompilationView>(
        "showInvalidEmailError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SendCompilationView?) {
            view?.showInvalidEmailError()
        }
    }

    inner class ShowEmptyEmailExceptionCommand : ViewCommand<SendCompilationView>(
        "showEmptyEmailException",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SendCompilationView?) {
            view?.showEmptyEmailException()
        }
    }

    inner class SetTemplateCommand(val template: Template) : ViewCommand<SendCompilationView>(
        "setTemplate",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SendCompilationView?) {
            view?.setTemplate(template)
        }
    }

    inner class ShowLoaderCommand : ViewCommand<SendCompilationView>(
        "showLoader",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SendCompilationView?) {
            view?.showLoader()
        }
    }

    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<SendCompilationView>(
        "showError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SendCompilationView?) {
            view?.showError(error)
        }
    }

    inner class ShowContentCommand : ViewCommand<SendCompilationView>(
        "showContent",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SendCompilationView?) {
            view?.showContent()
        }
    }

    inner class ShowMessengersCommand(val items: List<RadioCellElement>) : ViewCommand<SendCompilationView>(
        "showMessengers",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SendCompilationView?) {
            view?.showMessengers(items)
        }
    }

    inner class ShowSendingWayCommand(val items: List<RadioCellElement>) : ViewCommand<SendCompilationView>(
        "showSendingWay",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SendCompilationView?) {
            view?.showSendingWay(items)
        }
    }

    inner class SetChatsCommand(val chats: List<CompilationChat>) : ViewCommand<SendCompilationView>(
        "setChats",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SendCompilationView?) {
            view?.setChats(chats)
        }
    }

    inner class SetEChatToggleVisibilityCommand(val isVisible: Boolean) : ViewCommand<SendCompilationView>(
        "setEChatToggleVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SendCompilationView?) {
            view?.setEChatToggleVisibility(isVisible)
        }
    }

    inner class ChangeButtonEnabledCommand(val isEnabled: Boolean) : ViewCommand<SendCompilationView>(
        "changeButtonEnabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SendCompilationView?) {
            view?.changeButtonEnabled(isEnabled)
        }
    }

    /**
     * Holds both callbacks, so a delayed delivery runs the lambdas captured at the time of the
     * original call.
     */
    inner class TryOpenLinkCommand(val link: String, val onSuccess: () -> Unit, val onError: () -> Unit
    ) : ViewCommand<SendCompilationView>(
        "tryOpenLink",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * Reaches the view only once per call; a second tryOpenLink with the same link is a
         * separate command and runs again.
         */
        override fun apply(view: SendCompilationView?) {
            view?.tryOpenLink(link, onSuccess, onError)
        }
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<SendCompilationView>(
        "fillAlert",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SendCompilationView?) {
            view?.fillAlert(ui)
        }
    }

    inner class ChangeButtonVisibilityCommand(val gone: Boolean) : ViewCommand<SendCompilationView>(
        "changeButtonVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SendCompilationView?) {
            view?.changeButtonVisibility(gone)
        }
    }

    /**
     * OneExecutionStateStrategy removes it after delivery, so it never reaches a view that
     * attaches after the first delivery.
     */
    inner class ClearFocusCommand : ViewCommand<SendCompilationView>(
        "clearFocus",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SendCompilationView?) {
            view?.clearFocus()
        }
    }
}
