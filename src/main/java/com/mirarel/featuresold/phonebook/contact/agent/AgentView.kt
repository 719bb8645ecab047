/*
 * Declares the commands a presenter can send to the agent contact screen, each with a Moxy state
 * strategy. Display state (agent, loader, error) uses AddToEndSingleStrategy, so only the latest
 * call of each method is kept and replayed to a reattached view. Calling, the messenger sheet,
 * email, clipboard and link opening use OneExecutionStateStrategy and run once.
 */
package com.mirarel.featuresold.phonebook.contact.agent

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface AgentView: MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAgent(agent: AgentUI)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun call(phone: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessengerSelectorSheet(phone: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openEmail(email: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun copyToClipBoard(clip: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tryOpenLink(link: String, onSuccess: () -> Unit, onError: () -> Unit)
}
