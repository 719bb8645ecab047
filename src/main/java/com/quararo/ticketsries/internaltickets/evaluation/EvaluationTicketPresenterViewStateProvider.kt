/*
 * Gives Moxy a new EvaluationTicketViewState whenever this presenter needs a view state.
 */
package com.quararo.ticketsries.internaltickets.evaluation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `EvaluationTicketPresenter$$ViewStateProvider` : ViewStateProvider() {

  override fun getViewState(): MvpViewState<out MvpView> = EvaluationTicketViewState()
}
