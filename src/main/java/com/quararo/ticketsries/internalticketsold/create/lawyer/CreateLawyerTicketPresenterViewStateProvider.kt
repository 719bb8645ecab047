/*
 * Gives Moxy a new CreateLawyerTicketView$$State as the view state for
 * CreateLawyerTicketPresenter.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CreateLawyerTicketPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CreateLawyerTicketView$$State`()
}
