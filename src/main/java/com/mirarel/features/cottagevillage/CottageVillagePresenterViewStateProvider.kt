/*
 * Supplies CottageVillagePresenter's view state, returning a new `CottageVillageView$$State` on
 * each call.
 */
package com.mirarel.features.cottagevillage

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CottageVillagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CottageVillageView$$State`()

}
