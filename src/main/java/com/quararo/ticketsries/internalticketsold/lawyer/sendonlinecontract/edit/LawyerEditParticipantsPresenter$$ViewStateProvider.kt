/*
 * Gives Moxy a new LawyerEditParticipantsView$$State each time this presenter asks for its view
 * state.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.edit

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `LawyerEditParticipantsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `LawyerEditParticipantsView$$State`()
}
