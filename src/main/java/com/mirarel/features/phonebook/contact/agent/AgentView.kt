/*
 * Contract the agent contact screen is driven through: show an agent, a loader or an error, and
 * start calls, messenger choice, email, clipboard copies and link opening.
 */
package com.mirarel.features.phonebook.contact.agent

import com.arellomobile.mvp.MvpView
import com.veltario.models.data.phonebook.alienrealtor.AlienRealtor

interface AgentView : MvpView {
    fun showAgent(agent: AlienRealtor)
    fun showLoader()
    fun showError(error: Throwable)
    fun openCall(phone: String)
    fun showMessengerSelectorSheet(phone: String)
    fun openEmail(email: String)
    fun copyToClipBoard(clip: String)
    fun tryOpenLink(link: String, onSuccess: () -> Unit, onError: () -> Unit)
}
