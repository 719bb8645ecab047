/*
 * Supplies a new AgentViewState whenever the MVP framework asks for AgentPresenter's view state.
 */
package com.mirarel.featuresold.phonebook.contact.agent

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `AgentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = AgentViewState()
}
