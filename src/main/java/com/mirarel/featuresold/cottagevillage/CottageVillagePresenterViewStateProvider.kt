/*
 * Hands Moxy a fresh CottageVillageView$$State for CottageVillagePresenter, which records the view
 * commands and replays them to the attached view.
 */
package com.mirarel.featuresold.cottagevillage

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CottageVillagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CottageVillageView$$State`()
}
