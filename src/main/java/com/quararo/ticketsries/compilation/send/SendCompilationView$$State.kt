/*
 * Stands between a presenter and the views of SendCompilationView. Each override wraps its
 * arguments in its own inner command, lets the command queue apply that command's strategy through
 * beforeApply, calls every attached view, then calls afterApply. Most commands use
 * AddToEndSingleStrategy, which keeps only the latest command of each class. tryOpenLink and
 * clearFocus use OneExecutionStateStrategy, which drops a command once it has run.
 */
package com.quararo.ticketsries.compilation.send

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.quararo.ticketsries.compilation.enums.SendingWay
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.models.data.compilation.Template
import com.veltario.models.data.ticket.TicketDetail
import com.veltario.models.mnemonic.ticket.SendCompilation
import com.veltario.uikit.alert.AlertUi

/**
 * Forwards each call to the attached views and records it by its strategy, so a view that
 * attaches later gets the retained commands replayed.
 */
class `SendCompilationView$$State` : MvpViewState<SendCompilationView>(), SendCompilationView {

    /**
     * beforeApply runs first, so the command is queued even when no view is attached; the early
     * return then skips afterApply, and the command waits for replay when a view attaches.
     */
    override fun showRecipient(data: TicketDetail) {
        val command = ShowRecipientCommand(data)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showRecipient(data)
        mViewCommands.afterApply(command)
    }

    /**
     * Calling showScreen twice keeps only the second ShowScreenCommand, so a view attaching later
     * sees just the last action.
     */
    override fun showScreen(action: SendCompilation) {
        val command = ShowScreenCommand(action)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showScreen(action)
        mViewCommands.afterApply(command)
    }

    override fun showTemplate(sendingWay: SendingWay) {
        val command = ShowTemplateCommand(sendingWay)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showTemplate(sendingWay)
        mViewCommands.afterApply(command)
    }

    /**
     * showTemplate and setTemplate are separate command classes, so neither removes the other.
     * Example: showTemplate(A), setTemplate(T), showTemplate(B) leaves the queue as
     * SetTemplateCommand(T) then ShowTemplateCommand(B), and a later view gets them in that order.
     */
    override fun setTemplate(template: Template) {
        val command = SetTemplateCommand(template)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.setTemplate(template)
        mViewCommands.afterApply(command)
    }

    /**
     * Loader, error and content are separate classes, so each may stay queued. Example:
     * showLoader, showError(e), showLoader leaves ShowErrorCommand then ShowLoaderCommand, and a
     * view attaching later gets showError(e) followed by showLoader.
     */
    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showLoader()
        mViewCommands.afterApply(command)
    }

    /**
     * The Throwable stays in the queue until another showError replaces it.
     */
    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showError(error)
        mViewCommands.afterApply(command)
    }

    /**
     * A later showContent puts its command behind any queued loader or error command, so a replay
     * ends on content.
     */
    override fun showContent() {
        val command = ShowContentCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showContent()
        mViewCommands.afterApply(command)
    }

    override fun showBanner() {
        val command = ShowBannerCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showBanner()
        mViewCommands.afterApply(command)
    }

    /**
     * showBanner and hideBanner are separate classes: after showBanner, hideBanner, showBanner the
     * queue ends with HideBannerCommand then ShowBannerCommand, so a replay hides and then shows
     * the banner.
     */
    override fun hideBanner() {
        val command = HideBannerCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.hideBanner()
        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so a repeat call only moves its command to the end of the queue.
     */
    override fun showAllObjects() {
        val command = ShowAllObjectsCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showAllObjects()
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest messenger list is kept for replay; showSendingWay keeps its own latest list
     * apart, since the two are separate command classes.
     */
    override fun showMessengers(items: List<RadioCellElement>) {
        val command = ShowMessengersCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showMessengers(items)
        mViewCommands.afterApply(command)
    }

    override fun showSendingWay(items: List<RadioCellElement>) {
        val command = ShowSendingWayCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showSendingWay(items)
        mViewCommands.afterApply(command)
    }

    /**
     * Only the last isEnabled value survives in the queue: after false then true, a view attaching
     * later gets only changeButtonAndHeaderEnabled(true).
     */
    override fun changeButtonAndHeaderEnabled(isEnabled: Boolean) {
        val command = ChangeButtonAndHeaderEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.changeButtonAndHeaderEnabled(isEnabled)
        mViewCommands.afterApply(command)
    }

    /**
     * Queued apart from ShowScreenCommand although both carry a SendCompilation, so neither
     * replaces the other.
     */
    override fun showTemplateError(action: SendCompilation) {
        val command = ShowTemplateErrorCommand(action)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showTemplateError(action)
        mViewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy afterApply removes this command once the views have it. With
     * no view attached it stays queued with its callbacks and runs on the next attach, then is
     * removed.
     */
    override fun tryOpenLink(link: String, onSuccess: () -> Unit, onError: () -> Unit) {
        val command = TryOpenLinkCommand(link, onSuccess, onError)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.tryOpenLink(link, onSuccess, onError)
        mViewCommands.afterApply(command)
    }

    /**
     * A second fillAlert replaces the first, so only the latest AlertUi is replayed.
     */
    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.fillAlert(ui)
        mViewCommands.afterApply(command)
    }

    /**
     * Only the last gone value is kept for replay.
     */
    override fun changeButtonVisibility(gone: Boolean) {
        val command = ChangeButtonVisibilityCommand(gone)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.changeButtonVisibility(gone)
        mViewCommands.afterApply(command)
    }

    /**
     * Uses OneExecutionStateStrategy like tryOpenLink, so a focus clear is not repeated when a new
     * view attaches after it ran.
     */
    override fun clearFocus() {
        val command = ClearFocusCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.clearFocus()
        mViewCommands.afterApply(command)
    }

    /**
     * The first argument names the command; AddToEndSingleStrategy matches earlier commands by
     * class, not by that name.
     */
    inner class ShowRecipientCommand(@JvmField val data: TicketDetail) :
        ViewCommand<SendCompilationView>("showRecipient", AddToEndSingleStrategy::class.java) {
        /**
         * Replay calls apply on a newly attached view with the data captured when showRecipient
         * was called.
         */
        override fun apply(view: SendCompilationView) = view.showRecipient(data)
    }

    inner class ShowScreenCommand(@JvmField val action: SendCompilation) :
        ViewCommand<SendCompilationView>("showScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SendCompilationView) = view.showScreen(action)
    }

    inner class ShowTemplateCommand(@JvmField val sendingWay: SendingWay) :
        ViewCommand<SendCompilationView>("showTemplate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SendCompilationView) = view.showTemplate(sendingWay)
    }

    inner class SetTemplateCommand(@JvmField val template: Template) :
        ViewCommand<SendCompilationView>("setTemplate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SendCompilationView) = view.setTemplate(template)
    }

    inner class ShowLoaderCommand() :
        ViewCommand<SendCompilationView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SendCompilationView) = view.showLoader()
    }

    /**
     * Keeps the error object so a replay shows the same Throwable that was passed in.
     */
    inner class ShowErrorCommand(@JvmField val error: Throwable) :
        ViewCommand<SendCompilationView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SendCompilationView) = view.showError(error)
    }

    inner class ShowContentCommand() :
        ViewCommand<SendCompilationView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SendCompilationView) = view.showContent()
    }

    inner class ShowBannerCommand() :
        ViewCommand<SendCompilationView>("showBanner", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SendCompilationView) = view.showBanner()
    }

    inner class HideBannerCommand() :
        ViewCommand<SendCompilationView>("hideBanner", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SendCompilationView) = view.hideBanner()
    }

    inner class ShowAllObjectsCommand() :
        ViewCommand<SendCompilationView>("showAllObjects", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SendCompilationView) = view.showAllObjects()
    }

    inner class ShowMessengersCommand(@JvmField val items: List<RadioCellElement>) :
        ViewCommand<SendCompilationView>("showMessengers", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SendCompilationView) = view.showMessengers(items)
    }

    inner class ShowSendingWayCommand(@JvmField val items: List<RadioCellElement>) :
        ViewCommand<SendCompilationView>("showSendingWay", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SendCompilationView) = view.showSendingWay(items)
    }

    inner class ChangeButtonAndHeaderEnabledCommand(@JvmField val isEnabled: Boolean) :
        ViewCommand<SendCompilationView>("changeButtonAndHeaderEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SendCompilationView) = view.changeButtonAndHeaderEnabled(isEnabled)
    }

    inner class ShowTemplateErrorCommand(@JvmField val action: SendCompilation) :
        ViewCommand<SendCompilationView>("showTemplateError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SendCompilationView) = view.showTemplateError(action)
    }

    /**
     * Holding the callbacks in fields keeps them reachable until the command has run once.
     */
    inner class TryOpenLinkCommand(@JvmField val link: String, @JvmField val onSuccess: () -> Unit, @JvmField val onError: () -> Unit) :
        ViewCommand<SendCompilationView>("tryOpenLink", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SendCompilationView) = view.tryOpenLink(link, onSuccess, onError)
    }

    inner class FillAlertCommand(@JvmField val ui: AlertUi) :
        ViewCommand<SendCompilationView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SendCompilationView) = view.fillAlert(ui)
    }

    inner class ChangeButtonVisibilityCommand(@JvmField val gone: Boolean) :
        ViewCommand<SendCompilationView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SendCompilationView) = view.changeButtonVisibility(gone)
    }

    inner class ClearFocusCommand() :
        ViewCommand<SendCompilationView>("clearFocus", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SendCompilationView) = view.clearFocus()
    }
}
