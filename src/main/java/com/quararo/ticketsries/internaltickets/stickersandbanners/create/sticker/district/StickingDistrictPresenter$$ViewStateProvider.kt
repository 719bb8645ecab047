/*
 * Supplies the Moxy view state for StickingDistrictPresenter: a new StickingDistrictView$$State on
 * each call.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.district

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `StickingDistrictPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `StickingDistrictView$$State`()
}
