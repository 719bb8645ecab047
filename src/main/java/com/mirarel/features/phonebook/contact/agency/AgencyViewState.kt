/*
 * Moxy view state for AgencyView. Each method wraps its arguments in a ViewCommand tagged with the
 * method name and strategy, and registers it with the command queue through beforeApply. It then
 * forwards the call to every attached view, and calls afterApply only if at least one view was
 * attached. The strategy decides which queued commands are kept and replayed to views that attach
 * later.
 */
package com.mirarel.features.phonebook.contact.agency

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/** ViewState for [AgencyView] */
class `AgencyView$$State` : MvpViewState<AgencyView>(), AgencyView {

    /**
     * Holds the agency so the command can be replayed to a view attached after the data arrived.
     */
    inner class ShowAgencyCommand(val agency: AgencyUi) : ViewCommand<AgencyView>(
            "showAgency", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewImpl: AgencyView) = viewImpl.showAgency(agency)
    }

    override fun showAgency(agency: AgencyUi) {
        val command = ShowAgencyCommand(agency)
        // Registering before forwarding lets the strategy queue the command even when no view is
        // attached yet.
        this.mViewCommands.beforeApply(command)
        // With a null or empty view set, the live call and afterApply are both skipped. The
        // command stays queued and is applied when a view attaches.
        this.mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { view -> view.showAgency(agency) }
            // afterApply runs only after a live delivery, letting the strategy tidy the queue once
            // the command has reached a view.
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * No arguments are stored. Replay just shows the loader again.
     */
    inner class ShowLoaderCommand : ViewCommand<AgencyView>(
            "showLoader", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewImpl: AgencyView) = viewImpl.showLoader()
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        this.mViewCommands.beforeApply(command)
        this.mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { view -> view.showLoader() }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The Throwable is kept in the command, so the same error is shown again on replay.
     */
    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<AgencyView>(
            "showError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewImpl: AgencyView) = viewImpl.showError(error)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        this.mViewCommands.beforeApply(command)
        this.mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { view -> view.showError(error) }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Uses the one-execution strategy. Example: call("123") with no view attached is queued,
     * applied once when a view attaches, then dropped.
     */
    inner class CallCommand(val phone: String?) : ViewCommand<AgencyView>(
            "call", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: AgencyView) = viewImpl.call(phone)
    }

    override fun call(phone: String?) {
        // A null phone is passed through unchanged to the view.
        val command = CallCommand(phone)
        this.mViewCommands.beforeApply(command)
        this.mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { view -> view.call(phone) }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Same one-shot flow as call, carrying a possibly null address.
     */
    inner class OpenEmailCommand(val email: String?) : ViewCommand<AgencyView>(
            "openEmail", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: AgencyView) = viewImpl.openEmail(email)
    }

    override fun openEmail(email: String?) {
        val command = OpenEmailCommand(email)
        this.mViewCommands.beforeApply(command)
        this.mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { view -> view.openEmail(email) }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Same one-shot flow, carrying a possibly null URL.
     */
    inner class OpenUrlCommand(val url: String?) : ViewCommand<AgencyView>(
            "openUrl", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: AgencyView) = viewImpl.openUrl(url)
    }

    override fun openUrl(url: String?) {
        val command = OpenUrlCommand(url)
        this.mViewCommands.beforeApply(command)
        this.mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { view -> view.openUrl(url) }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Unlike the other one-shot commands, the clip is non-null.
     */
    inner class CopyToClipBoardCommand(val clip: String) : ViewCommand<AgencyView>(
            "copyToClipBoard", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewImpl: AgencyView) = viewImpl.copyToClipBoard(clip)
    }

    override fun copyToClipBoard(clip: String) {
        val command = CopyToClipBoardCommand(clip)
        this.mViewCommands.beforeApply(command)
        this.mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { view -> view.copyToClipBoard(clip) }
            this.mViewCommands.afterApply(command)
        }
    }

}
