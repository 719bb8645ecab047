/*
 * Gives the Moxy presenter machinery a new SelectedDistrictsView$$State on each call, which then
 * serves as the presenter's viewState.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.selecteddistricts

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SelectedDistrictsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SelectedDistrictsView$$State`()
}
