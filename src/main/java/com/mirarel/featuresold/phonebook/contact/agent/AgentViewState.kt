/*
 * Records each AgentView call as a command object and forwards it to every attached view, so Moxy
 * can replay state to views that attach later. Each override follows the same order: build the
 * command, let the queue apply the command's strategy with beforeApply, call the method on all
 * views, then call afterApply. When no view is attached, takeIf yields null and both the forEach
 * and afterApply are skipped. The command then stays queued until a view attaches, which holds for
 * one-time commands as well.
 */
package com.mirarel.featuresold.phonebook.contact.agent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class AgentViewState: MvpViewState<AgentView>(), AgentView {
    override fun showAgent(agent: AgentUI) {
        val command = ShowAgentCommand(agent)
        // beforeApply runs first so the strategy can trim the queue, for example dropping an
        // earlier showAgent, before this command is added.
        mViewCommands.beforeApply(command)
        // forEach returns Unit, not null, so the also block runs exactly when at least one view
        // was attached and received the call.
        mViews?.takeIf { it.isNotEmpty() }?.forEach { view -> view.showAgent(agent) }
        ?.also { mViewCommands.afterApply(command) }
    }

    /**
     * Holds the agent model so a replay to a later view shows the same data.
     */
    inner class ShowAgentCommand(val agent: AgentUI)
        : ViewCommand<AgentView>("showAgent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AgentView) = view.showAgent(agent)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.forEach { view -> view.showLoader() }
        ?.also { mViewCommands.afterApply(command) }
    }

    inner class ShowLoaderCommand: ViewCommand<AgentView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AgentView) = view.showLoader()
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.forEach { view -> view.showError(error) }
        ?.also { mViewCommands.afterApply(command) }
    }

    inner class ShowErrorCommand(val error: Throwable)
        : ViewCommand<AgentView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AgentView) = view.showError(error)
    }

    /**
     * One-time command: once it has been applied to a view it is not replayed again.
     */
    override fun call(phone: String) {
        val command = CallCommand(phone)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.forEach { view -> view.call(phone) }
        ?.also { mViewCommands.afterApply(command) }
    }

    inner class CallCommand(val phone: String)
        : ViewCommand<AgentView>("call", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AgentView) = view.call(phone)
    }

    override fun showMessengerSelectorSheet(phone: String) {
        val command = ShowMessengerSelectorSheetCommand(phone)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.forEach { view -> view.showMessengerSelectorSheet(phone) }
        ?.also { mViewCommands.afterApply(command) }
    }

    inner class ShowMessengerSelectorSheetCommand(val phone: String): ViewCommand<AgentView>(
        "showMessengerSelectorSheet", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AgentView) = view.showMessengerSelectorSheet(phone)
    }

    override fun openEmail(email: String) {
        val command = OpenEmailCommand(email)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.forEach { view -> view.openEmail(email) }
        ?.also { mViewCommands.afterApply(command) }
    }

    inner class OpenEmailCommand(val email: String)
        : ViewCommand<AgentView>("openEmail", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AgentView) = view.openEmail(email)
    }

    override fun copyToClipBoard(clip: String) {
        val command = CopyToClipBoardCommand(clip)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.forEach { view -> view.copyToClipBoard(clip) }
        ?.also { mViewCommands.afterApply(command) }
    }

    /**
     * The callbacks are stored in the command, so a delayed apply invokes the same lambdas the
     * presenter passed.
     */
    override fun tryOpenLink(link: String, onSuccess: () -> Unit, onError: () -> Unit) {
        val command = TryOpenLinkCommand(link, onSuccess, onError)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.forEach { view -> view.tryOpenLink(link, onSuccess, onError) }
        ?.also { mViewCommands.afterApply(command) }
    }

    /**
     * Same pattern as the other one-time commands; its declaration order among the others has no
     * effect.
     */
    inner class CopyToClipBoardCommand(val clip: String)
        : ViewCommand<AgentView>("copyToClipBoard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AgentView) = view.copyToClipBoard(clip)
    }

    inner class TryOpenLinkCommand(
        val link: String, val onSuccess: () -> Unit, val onError: () -> Unit
    )
        : ViewCommand<AgentView>("tryOpenLink", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AgentView) =
            view.tryOpenLink(link, onSuccess, onError)
    }
}
