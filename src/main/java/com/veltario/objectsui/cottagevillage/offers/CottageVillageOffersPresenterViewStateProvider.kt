/*
 * Hands out a new CottageVillageOffersView$$State on each call; the presenter's view commands pass
 * through this view state.
 */
package com.veltario.objectsui.cottagevillage.offers

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

internal class `CottageVillageOffersPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CottageVillageOffersView$$State`()
}
