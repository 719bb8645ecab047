/*
 * Stands in for an AgentView. Every call is wrapped in a command object, recorded in mViewCommands
 * and forwarded to each attached view, so views that attach later can be brought up to date. The
 * three display calls replace their own earlier command. The five action calls are kept only until
 * a view has run them.
 */
package com.mirarel.features.phonebook.contact.agent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.models.data.phonebook.alienrealtor.AlienRealtor

class `AgentView$$State` : MvpViewState<AgentView>(), AgentView {

    /**
     * AddToEndSingleStrategy drops any earlier ShowAgentCommand and appends the new one, so only
     * the latest agent is replayed. The loader and error commands below work the same way, each
     * removing only its own class. A reattached view therefore replays the latest loader, agent
     * and error calls in the order they were issued.
     */
    inner class ShowAgentCommand(val agent: AlienRealtor) : ViewCommand<AgentView>("showAgent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AgentView) {
            view.showAgent(agent)
        }
    }

    inner class ShowLoaderCommand : ViewCommand<AgentView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AgentView) {
            view.showLoader()
        }
    }

    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<AgentView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AgentView) {
            view.showError(error)
        }
    }

    /**
     * OneExecutionStateStrategy queues the command in beforeApply and removes it again in
     * afterApply, so each call is delivered once. A call made while no view is attached stays
     * queued and runs on the next view that attaches.
     */
    inner class OpenCallCommand(val phone: String) : ViewCommand<AgentView>("openCall", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AgentView) {
            view.openCall(phone)
        }
    }

    inner class ShowMessengerSelectorSheetCommand(val phone: String) :
            ViewCommand<AgentView>("showMessengerSelectorSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AgentView) {
            view.showMessengerSelectorSheet(phone)
        }
    }

    inner class OpenEmailCommand(val email: String) : ViewCommand<AgentView>("openEmail", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AgentView) {
            view.openEmail(email)
        }
    }

    inner class CopyToClipBoardCommand(val clip: String) : ViewCommand<AgentView>("copyToClipBoard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AgentView) {
            view.copyToClipBoard(clip)
        }
    }

    /**
     * Holds both callbacks, so while the command is queued it keeps alive whatever they capture,
     * and a replay hands the view the original lambdas.
     */
    inner class TryOpenLinkCommand(val link: String, val onSuccess: () -> Unit, val onError: () -> Unit) :
            ViewCommand<AgentView>("tryOpenLink", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AgentView) {
            view.tryOpenLink(link, onSuccess, onError)
        }
    }

    /**
     * Every override below follows the same order: record, deliver to each view, then afterApply.
     */
    override fun showAgent(agent: AlienRealtor) {
        val command = ShowAgentCommand(agent)
        // Recording comes first, so the queue already holds the command before any view runs it.
        mViewCommands.beforeApply(command)
        // With mViews null or empty, the method returns before afterApply. The recorded command is
        // left in the queue for views that attach later.
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.showAgent(agent) }
            } else return
        } ?: return
        // Reached only after at least one view ran the command; for the action commands this is
        // what clears them from the queue.
        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.showLoader() }
            } else return
        } ?: return
        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.showError(error) }
            } else return
        } ?: return
        mViewCommands.afterApply(command)
    }

    override fun openCall(phone: String) {
        val command = OpenCallCommand(phone)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.openCall(phone) }
            } else return
        } ?: return
        mViewCommands.afterApply(command)
    }

    override fun showMessengerSelectorSheet(phone: String) {
        val command = ShowMessengerSelectorSheetCommand(phone)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.showMessengerSelectorSheet(phone) }
            } else return
        } ?: return
        mViewCommands.afterApply(command)
    }

    override fun openEmail(email: String) {
        val command = OpenEmailCommand(email)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.openEmail(email) }
            } else return
        } ?: return
        mViewCommands.afterApply(command)
    }

    override fun copyToClipBoard(clip: String) {
        val command = CopyToClipBoardCommand(clip)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.copyToClipBoard(clip) }
            } else return
        } ?: return
        mViewCommands.afterApply(command)
    }

    override fun tryOpenLink(link: String, onSuccess: () -> Unit, onError: () -> Unit) {
        val command = TryOpenLinkCommand(link, onSuccess, onError)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                // Every attached view receives the same onSuccess and onError instances.
                it.forEach { view -> view.tryOpenLink(link, onSuccess, onError) }
            } else return
        } ?: return
        mViewCommands.afterApply(command)
    }
}
