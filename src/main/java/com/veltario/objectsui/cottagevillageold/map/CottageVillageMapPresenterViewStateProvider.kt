/*
 * Hands out a new CottageVillageMapView$$State each time a view state is requested, so presenter
 * commands are recorded there.
 */
package com.veltario.objectsui.cottagevillageold.map

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CottageVillageMapPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return `CottageVillageMapView$$State`()
    }
}
