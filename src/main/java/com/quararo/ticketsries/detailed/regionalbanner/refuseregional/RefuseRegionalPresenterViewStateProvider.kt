/*
 * Supplies the view state the MVP library uses for this presenter, creating a new
 * RefuseRegionalView$$State on each request.
 */
package com.quararo.ticketsries.detailed.regionalbanner.refuseregional

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `RefuseRegionalPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RefuseRegionalView$$State`()
}
