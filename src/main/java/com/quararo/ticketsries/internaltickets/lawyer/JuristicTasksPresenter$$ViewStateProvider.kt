/*
 * Gives Moxy a fresh JuristicTasksView$$State, which holds and replays view commands for this
 * presenter.
 */
package com.quararo.ticketsries.internaltickets.lawyer

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `JuristicTasksPresenter$$ViewStateProvider` : ViewStateProvider() {

  override fun getViewState(): MvpViewState<out MvpView> = `JuristicTasksView$$State`()
}
