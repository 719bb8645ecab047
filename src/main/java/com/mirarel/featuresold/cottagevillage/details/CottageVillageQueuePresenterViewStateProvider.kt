/*
 * Gives Moxy a new CottageVillageQueueView$$State, which records this presenter's view commands
 * and replays them to views.
 */
package com.mirarel.featuresold.cottagevillage.details

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CottageVillageQueuePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CottageVillageQueueView$$State`()
}
