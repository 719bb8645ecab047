/*
 * Implements the screen's view interface as a Moxy view state that sits between the presenter and
 * any attached views. Each call wraps its arguments in a command, records it in the shared command
 * queue, forwards it to every attached view and then lets the command's strategy decide whether it
 * stays queued. Display state uses AddToEndSingleStrategy, so it is replayed when a view attaches
 * again. Sheets, sharing, calls and links use OneExecutionStateStrategy, so they run once.
 */
package com.quararo.ticketsries.ticketrecommendations

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.models.data.contacts.ClientContactsItem
import com.veltario.uikit.alert.AlertUi

// Moxy resolves the view state by this generated name
class `TicketRecommendationsView$$State` : MvpViewState<TicketRecommendationsView>(), TicketRecommendationsView {
    /**
     * Every method below follows the same order. beforeApply records the command first, so it is
     * kept even when no view is attached. The command then runs on the views, and afterApply lets
     * the strategy drop it if needed.
     */
    override fun showLoader() {
        val showLoaderCommand =
            ShowLoaderCommand()
        mViewCommands.beforeApply(showLoaderCommand)
        // With no attached view the method returns early, so the command stays in the queue and
        // afterApply is skipped. Moxy replays the queue to the next view that attaches, for
        // example after a screen rotation.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showLoader()
        }
        // For AddToEndSingleStrategy commands, afterApply leaves the command queued so it can be
        // replayed later.
        mViewCommands.afterApply(showLoaderCommand)
    }

    override fun showContent() {
        val showContentCommand =
            ShowContentCommand()
        mViewCommands.beforeApply(showContentCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showContent()
        }
        mViewCommands.afterApply(showContentCommand)
    }

    /**
     * The Throwable is held by the queued command, so a reattached view receives the same error
     * object.
     */
    override fun showError(error: Throwable) {
        val showErrorCommand =
            ShowErrorCommand(error)
        mViewCommands.beforeApply(showErrorCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError(error)
        }
        mViewCommands.afterApply(showErrorCommand)
    }

    /**
     * Only the latest list is kept, because a new setData call removes the earlier queued one with
     * the same setData tag.
     */
    override fun setData(items: List<ScreenElement>) {
        val setDataCommand =
            SetDataCommand(items)
        mViewCommands.beforeApply(setDataCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setData(items)
        }
        mViewCommands.afterApply(setDataCommand)
    }

    /**
     * A null AlertUi is recorded and replayed like any other value, so a reattached view receives
     * the null too.
     */
    override fun fillAlert(ui: AlertUi?) {
        val fillAlertCommand =
            FillAlertCommand(ui)
        mViewCommands.beforeApply(fillAlertCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.fillAlert(ui)
        }
        mViewCommands.afterApply(fillAlertCommand)
    }

    /**
     * This method and the ones after it use one-shot commands. afterApply removes them, so a
     * reattached view does not reopen the sheet or repeat the action.
     */
    override fun showSelectRecommendationsSheet(actions: List<ActionTicketRecommendationItem>) {
        val showSelectRecommendationsSheetCommand =
            ShowSelectRecommendationsSheetCommand(actions)
        mViewCommands.beforeApply(showSelectRecommendationsSheetCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showSelectRecommendationsSheet(actions)
        }
        mViewCommands.afterApply(showSelectRecommendationsSheetCommand)
    }

    override fun shareLink(link: String) {
        val shareLinkCommand =
            ShareLinkCommand(link)
        mViewCommands.beforeApply(shareLinkCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.shareLink(link)
        }
        mViewCommands.afterApply(shareLinkCommand)
    }

    override fun openContactsSheet(items: List<ClientContactsItem>) {
        val openContactsSheetCommand =
            OpenContactsSheetCommand(items)
        mViewCommands.beforeApply(openContactsSheetCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openContactsSheet(items)
        }
        mViewCommands.afterApply(openContactsSheetCommand)
    }

    override fun onPhoneClick(phone: String) {
        val onPhoneClickCommand =
            OnPhoneClickCommand(phone)
        mViewCommands.beforeApply(onPhoneClickCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onPhoneClick(phone)
        }
        mViewCommands.afterApply(onPhoneClickCommand)
    }

    override fun tryOpenLink(link: String) {
        val tryOpenLinkCommand =
            TryOpenLinkCommand(link)
        mViewCommands.beforeApply(tryOpenLinkCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.tryOpenLink(link)
        }
        mViewCommands.afterApply(tryOpenLinkCommand)
    }

    /**
     * Each display command has its own tag, so it replaces only its own earlier copy. After
     * showLoader, showContent and showLoader, the queue holds showContent then showLoader, and
     * replay ends on the loader.
     */
    inner class ShowLoaderCommand :
        ViewCommand<TicketRecommendationsView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TicketRecommendationsView) {
            view.showLoader()
        }
    }

    inner class ShowContentCommand :
        ViewCommand<TicketRecommendationsView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TicketRecommendationsView) {
            view.showContent()
        }
    }

    /**
     * The error command is also tagged apart from the loader and content commands. Replay order,
     * not replacement, decides which of these states a new view ends on.
     */
    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<TicketRecommendationsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TicketRecommendationsView) {
            view.showError(this.error)
        }
    }

    inner class SetDataCommand(val items: List<ScreenElement>) :
        ViewCommand<TicketRecommendationsView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TicketRecommendationsView) {
            view.setData(this.items)
        }
    }

    inner class FillAlertCommand(val ui: AlertUi?) :
        ViewCommand<TicketRecommendationsView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TicketRecommendationsView) {
            view.fillAlert(this.ui)
        }
    }

    /**
     * OneExecutionStateStrategy keeps the command only until it has run on a view. If no view is
     * attached, it waits in the queue and runs once on the next attach.
     */
    inner class ShowSelectRecommendationsSheetCommand(val actions: List<ActionTicketRecommendationItem>) :
        ViewCommand<TicketRecommendationsView>("showSelectRecommendationsSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TicketRecommendationsView) {
            view.showSelectRecommendationsSheet(this.actions)
        }
    }

    inner class ShareLinkCommand(val link: String) :
        ViewCommand<TicketRecommendationsView>("shareLink", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TicketRecommendationsView) {
            view.shareLink(this.link)
        }
    }

    inner class OpenContactsSheetCommand(val items: List<ClientContactsItem>) :
        ViewCommand<TicketRecommendationsView>("openContactsSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TicketRecommendationsView) {
            view.openContactsSheet(this.items)
        }
    }

    inner class OnPhoneClickCommand(val phone: String) :
        ViewCommand<TicketRecommendationsView>("onPhoneClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TicketRecommendationsView) {
            view.onPhoneClick(this.phone)
        }
    }

    /**
     * Like the other one-shot commands, a link request made while no view is attached is delivered
     * once later instead of being lost.
     */
    inner class TryOpenLinkCommand(val link: String) :
        ViewCommand<TicketRecommendationsView>("tryOpenLink", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TicketRecommendationsView) {
            view.tryOpenLink(this.link)
        }
    }
}
