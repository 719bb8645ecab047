/*
 * Gives the MVP library a new AgentView$$State on each call, the view state behind
 * AgentPresenter's viewState.
 */
package com.mirarel.features.phonebook.contact.agent

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `AgentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AgentView$$State`()

}
