package com.quararo.ticketsries.internaltickets.create.evaluation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * This code was generated with Moxy compiler
 * Please do not edit
 */
open class `CreateEvaluationTicketPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> =  `CreateEvaluationTicketView$$State`()
}
