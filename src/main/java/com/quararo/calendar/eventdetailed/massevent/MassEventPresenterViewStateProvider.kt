/*
 * Gives Moxy a fresh MassEventView$$State as the view state of MassEventPresenter.
 */
package com.quararo.calendar.eventdetailed.massevent

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MassEventPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `MassEventView$$State`()
}
