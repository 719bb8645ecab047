/*
 * Tells Moxy which view state to use for SendChatBotPresenter: each call returns a new
 * SendChatBotView$$State.
 */
package com.quararo.ticketsries.documents.realtorssurvey.sendchatbot

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SendChatBotPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SendChatBotView$$State`()
}
