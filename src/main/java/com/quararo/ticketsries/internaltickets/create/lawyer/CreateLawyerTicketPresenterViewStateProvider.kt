/*
 * Supplies the MVP view state for CreateLawyerTicketPresenter, building a new
 * CreateLawyerTicketView$$State object on every getViewState call.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CreateLawyerTicketPresenter$$ViewStateProvider` : ViewStateProvider() {
  public override fun getViewState(): MvpViewState<out MvpView> {
    return `CreateLawyerTicketView$$State`()
  }
}
